/*
 * Each test runs the stubbed launcher one or more times against a temporary game directory. It
 * then checks the static Config fields, their ConfigValues, the config file and the screen text.
 * Each call to run builds a new client and loads the mod again from that directory, while Config's
 * statics carry over and are rewritten by each load. The coordinates follow the screen's layout:
 * tabs sit 70 apart along y 5, and value rows sit 22 apart from y 35 in the column at x 200.
 */
package com.renrenex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test loads the mod as the launcher does and drives the config screen through the text client.
class RenreNexTest {
    /**
     * Both entry points are loaded: without the client class no config screen factory is
     * registered, and the run stays on the Mods screen.
     */
    private static final List<String> MODS = List.of("com.renrenex.RenreNex", "com.renrenex.client.RenreNexClient");

    /**
     * JUnit gives each test its own empty directory, so every test starts with no config file, and
     * runs inside one test share the file that earlier runs wrote.
     */
    @TempDir
    Path gameDir;

    // Runs the text client on the given lines and returns the last screen it drew.
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.openConfigScreen(gameDir, MODS)
            .run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
        // The client prints "> " after drawing each screen, so the last piece is the screen on
        // show when the input ran out; after Done or Escape that is the Mods screen, which draws
        // only its title.
        String[] screens = out.toString(UTF_8).split("> ");
        return screens[screens.length - 1].strip();
    }

    // The rows of a tab: one field or true/false button each.
    private static long rows(String screen) {
        // Only value widgets sit at x 200; the labels at x 10 and the Done button at x 140 are not
        // counted.
        return screen.lines().filter(line -> line.matches("(EditBox|Button) 200,.*")).count();
    }

    @Test
    void loadWritesDefaultsThenReadsTheFileAndResetsWrongTypes() throws Exception {
        run();
        assertEquals(0, Config.generation_mode);
        assertEquals(50000.0, Config.equatorial_distance);
        Path file = gameDir.resolve("config/renrenex-common.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("equatorial_distance = 50000.0"));

        // The int and boolean edits are valid and expected to stick, while the string in a double
        // key is expected to be reset to 50000.0 and rewritten.
        Files.writeString(file, defaults.replace("generation_mode = 0", "generation_mode = 4")
            .replace("looping_world = false", "looping_world = true")
            .replace("equatorial_distance = 50000.0", "equatorial_distance = \"far\""));
        run();
        assertEquals(4, Config.generation_mode);
        assertTrue(Config.looping_world);
        assertEquals(50000.0, Config.equatorial_distance);
        assertTrue(Files.readString(file).contains("equatorial_distance = 50000.0"));
    }

    @Test
    void openShowsTheTabsTheGeneralRowsWithTheirValuesAndDone() throws Exception {
        String screen = run();
        for (String tab : List.of("General", "Temperature", "Humidity", "Bands", "Underground", "Custom Modes")) {
            assertTrue(screen.contains("\"" + tab + "\""), tab);
        }
        assertEquals(6, rows(screen));
        // 50000.0 sits in the second row, at y 57, and false in the fifth, at y 123 (35 + 4 × 22).
        assertTrue(screen.contains("EditBox 200,57 150x20 \"50000.0\""));
        assertTrue(screen.contains("Button 200,123 150x20 \"false\""));
        assertTrue(screen.contains("Button 140,212 150x20 \"Done\""));
    }

    @Test
    void eachTabShowsItsOwnRowsReadFreshFromConfig() throws Exception {
        String[] firstRows = {"Generation Mode", "Global Temp Modifier %", "Enable Humidity Bands", "Extra Bands",
            "Randomize Underground", "Custom Mode ID 1 (101)"};
        int[] rowCounts = {6, 8, 8, 7, 3, 5};
        // Tab t is clicked at x 5 + 70t, so Temperature is at 75 and Custom Modes at 355.
        for (int tab = 0; tab < 6; tab++) {
            String screen = run("click " + (5 + tab * 70) + " 5");
            assertTrue(screen.contains("StringWidget 10,39 185x20 \"" + firstRows[tab] + "\""), firstRows[tab]);
            assertEquals(rowCounts[tab], rows(screen), firstRows[tab]);
        }
        // On Temperature the eighth row is at y 189 (35 + 7 × 22); typing 5 after "0.0" gives
        // "0.05", and going to General and back must rebuild the row from the stored value.
        String screen = run("click 75 5", "click 200 189", "type 5", "click 5 5", "click 75 5");
        assertTrue(screen.contains("EditBox 200,189 150x20 \"0.05\""));
    }

    @Test
    void numbersStoreEachKeystrokeThatParsesAndIgnoreTheRest() throws Exception {
        // "50000.0" is deleted back to "5", then to "" and typed as "-"; the mode runs past int range
        run("click 200 57", "back 7", "type -", "click 200 35", "back", "type 2147483648");
        // Backspaces leave "50000.", "5000" and so on down to "5", each of which parses; then ""
        // and "-" do not parse, so 5.0 is the last value stored.
        assertEquals(5.0, Config.equatorial_distance);
        assertEquals(5.0, Config.EQUATORIAL_DISTANCE.get());
        // The ninth digit gives 214748364, which fits an int; the tenth makes 2147483648, one past
        // Integer.MAX_VALUE, so that keystroke is not stored.
        assertEquals(214748364, Config.generation_mode);
        assertEquals(214748364, Config.GENERATION_MODE.get());
    }

    @Test
    void customModeIdsStoreTheRawTextEmptyIncluded() throws Exception {
        run("click 355 5", "click 200 35", "type my:mode", "esc");
        assertEquals("my:mode", Config.custom_mode_id_1);
        assertEquals("my:mode", Config.CUSTOM_MODE_ID_1.get());
        // Seven backspaces clear the seven characters of "my:mode"; each keystroke is stored, so
        // no Escape is needed before the checks.
        run("click 355 5", "click 200 35", "back 7");
        assertEquals("", Config.custom_mode_id_1);
        assertEquals("", Config.CUSTOM_MODE_ID_1.get());
    }

    @Test
    void aToggleFlipsItsTextAndValueOnEachClick() throws Exception {
        // The fifth General row, at y 123, is the looping_world toggle.
        assertTrue(run("click 200 123").contains("Button 200,123 150x20 \"true\""));
        assertTrue(Config.looping_world);
        assertTrue(Config.LOOPING_WORLD.get());
        assertTrue(run("click 200 123", "click 200 123").contains("Button 200,123 150x20 \"false\""));
        assertFalse(Config.looping_world);
        assertFalse(Config.LOOPING_WORLD.get());
    }

    @Test
    void theWidgetUnderTheMouseShowsItsTooltip() throws Exception {
        // Only the mouse moves here: (20, 40) is inside the first label, at 10,39 and 185 wide,
        // and (210, 60) is inside the field at 200,57.
        assertTrue(run("move 20 40").contains("tooltip: 0: Default, 1: Simplified,"));
        assertTrue(run("move 210 60").contains("tooltip: Distance in blocks between spawn and equator."));
    }

    @Test
    void doneAndEscapeSaveAndReturnToTheScreenThatOpenedIt() throws Exception {
        // (150, 215) falls inside Done, which spans x 140 to 289 and y 212 to 231; (200, 145) is
        // the sixth General row, the multidimensional_bands toggle.
        assertEquals("Mods", run("click 200 123", "click 150 215"));
        assertEquals("Mods", run("click 200 145", "esc"));
        // A fresh load reads both toggles back, so both Done and Escape must have saved to the
        // file.
        run();
        assertTrue(Config.looping_world);
        assertTrue(Config.multidimensional_bands);
    }
}
