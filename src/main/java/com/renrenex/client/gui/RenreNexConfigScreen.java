/*
 * A client-side settings screen edits the mod's world-generation options, spread across six tabs
 * of labelled rows. Only the selected tab's rows exist at any time. Clicking a tab stores its
 * index and rebuilds the screen, so the new rows are created fresh from the current static values
 * in Config. Every row writes each accepted edit straight away, both into the config spec entry
 * through set and into the matching static field, so code that reads the statics sees the change
 * before anything is saved. Config.save runs once, when the screen closes, and control then
 * returns to the screen that opened this one.
 */
package com.renrenex.client.gui;

import com.renrenex.Config;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenreNexConfigScreen extends Screen {

    /**
     * The screen to show again when this one closes.
     */
    private final Screen lastScreen;
    /**
     * Index into TAB_NAMES. It is a field, so it keeps its value across rebuildWidgets and the
     * chosen tab stays selected. A new instance always opens on tab 0.
     */
    private int currentTab = 0;
    /**
     * The order here must match the case numbers in addWidgetsForCurrentTab. The length also sets
     * how many tab buttons there are and how wide each one is.
     */
    private static final String[] TAB_NAMES = {"General", "Temperature", "Humidity", "Bands", "Underground", "Custom Modes"};

    /**
     * Fixed layout in pixels. Labels start at x 10, inputs at x 200, and hints at x 355 (200 + 150
     * + 5). Each row is placed by its index, so row 3 sits at y = 35 + 3 * 22 = 101.
     */
    private static final int LABEL_X = 10;
    private static final int FIELD_X = 200;
    private static final int START_Y = 35;
    private static final int ROW_HEIGHT = 22;
    private static final int FIELD_WIDTH = 150;
    private static final int FIELD_HEIGHT = 20;

    public RenreNexConfigScreen(Screen lastScreen) {
        super(Component.literal("Natural Temperature Config"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        super.init();
        addTabs();
        addWidgetsForCurrentTab();
        // Centred horizontally: on a screen 430 wide this gives x = 215 - 75 = 140. It sits 28
        // pixels above the bottom edge, below the rows used by the tabs.
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> onClose())
                .bounds(width / 2 - FIELD_WIDTH / 2, height - 28, FIELD_WIDTH, FIELD_HEIGHT).build());
    }

    private void addTabs() {
        // Integer division spreads the six buttons across the width minus a 5-pixel margin on each
        // side. With width 430, (430 - 10) / 6 = 70, so tab i starts at 5 + i * 70. Any remainder
        // is left unused at the right edge.
        int tabWidth = (width - 10) / TAB_NAMES.length;
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // The loop variable cannot be captured by the lambda, so each button gets its own
            // final copy of the index.
            final int tabIndex = i;
            int x = 5 + i * tabWidth;
            addRenderableWidget(Button.builder(Component.literal(TAB_NAMES[i]), btn -> {
                currentTab = tabIndex;
                // This clears every widget and runs init again, which rebuilds the tabs, the rows
                // for the new tab and the Done button. Edits already made on the old tab are not
                // lost, because each one was written to Config as it happened.
                rebuildWidgets();
            }).bounds(x, 5, tabWidth - 2, FIELD_HEIGHT).build());
        }
    }

    private void addWidgetsForCurrentTab() {
        // There is no default branch. A currentTab outside 0 to 5 would leave only the tabs and
        // the Done button on screen.
        switch (currentTab) {
            case 0 -> addGeneralTab();
            case 1 -> addTemperatureTab();
            case 2 -> addHumidityTab();
            case 3 -> addBandsTab();
            case 4 -> addUndergroundTab();
            case 5 -> addCustomModesTab();
        }
    }

    // ─── Tab 0: General ──────────────────────────────────────────────────────

    private void addGeneralTab() {
        // parseIntSafe means text that is not a whole number, such as "2.5" or an empty box,
        // changes nothing, and the last valid value stays in force. Each row sets the spec entry
        // and also the static copy, so both stay equal.
        addEditBox("Generation Mode", String.valueOf(Config.generation_mode),
            0, "0: Default, 1: Simplified, 2: Linear, 3: Custom Circular, 4: Circular, 5: Custom Banded, 6: Banded. Go to the official internet page to see examples in the gallery", "",
            val -> parseIntSafe(val, v -> { Config.GENERATION_MODE.set(v); Config.generation_mode = v; }));

        // This value is parsed as a double, so input such as "1e6" or "50000.5" is accepted.
        addEditBox("Equatorial Distance", String.valueOf(Config.equatorial_distance),
            1, "Distance in blocks between spawn and equator. Earth-like: 10000000, Default: 50000, Small: 10000 Frostpunk: 0. It's the radius in modes 3,4", "All modes",
            val -> parseDoubleSafe(val, v -> { Config.EQUATORIAL_DISTANCE.set(v); Config.equatorial_distance = v; }));

        addEditBox("Equator Offset", String.valueOf(Config.equator_offset),
            2, "Moves the equator north (positive) or south (negative). Set equal to equatorial_distance to place the equator at 0,0", "Modes 0,1,2,5,6",
            val -> parseDoubleSafe(val, v -> { Config.EQUATOR_OFFSET.set(v); Config.equator_offset = v; }));

        addEditBox("Wave Magnification", String.valueOf(Config.wave_magnification),
            3, "Multiplier for the wave scale of the transition between climatic bands. Higher values = larger, more spread out waves", "All modes",
            val -> parseDoubleSafe(val, v -> { Config.WAVE_MAGNIFICATION.set(v); Config.wave_magnification = v; }));

        addBooleanButton("Looping World", Config.looping_world,
            4, "If true, the biome distribution pattern loops after the polar regions until the world border", "Modes 0,1,5,6",
            v -> { Config.LOOPING_WORLD.set(v); Config.looping_world = v; });

        addBooleanButton("Multidimensional Bands", Config.multidimensional_bands,
            5, "If true, banded world generation is applied to other dimensions as well", "All modes",
            v -> { Config.MULTIDIMENSIONAL_BANDS.set(v); Config.multidimensional_bands = v; });
    }

    // ─── Tab 1: Temperature ──────────────────────────────────────────────────

    private void addTemperatureTab() {
        // The tooltip gives a range of -100 to 100, but this lambda does not clamp the value
        // itself.
        addEditBox("Global Temp Modifier %", String.valueOf(Config.global_temperature_modifier_percentage),
            0, "Heats or cools the entire planet. Range: -100 to 100. Positive = warmer, negative = colder", "Modes 0,1,2,5,6",
            val -> parseDoubleSafe(val, v -> { Config.GLOBAL_TEMPERATURE_MODIFIER_PERCENTAGE.set(v); Config.global_temperature_modifier_percentage = v; }));

        addEditBox("Global Temp Mitigation %", String.valueOf(Config.global_temperature_mitigation_percentage),
            1, "Reduces extreme climates. Range: 0 to 100. Higher values make the world more uniformly temperate", "Modes 0,1,2,5,6",
            val -> parseDoubleSafe(val, v -> { Config.GLOBAL_TEMPERATURE_MITIGATION_PERCENTAGE.set(v); Config.global_temperature_mitigation_percentage = v; }));

        // The value is passed on without a range check, so 8.0, which the tooltip lists as the
        // randomized value, goes through just like any value from -1.0 to 1.0.
        addEditBox("Temperature Zone 1", String.valueOf(Config.temperature_zone_1),
            2, "Temperature for zone 1 (equator in banded/center in circular mode). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_1.set(v); Config.temperature_zone_1 = v; }));

        addEditBox("Temperature Zone 2", String.valueOf(Config.temperature_zone_2),
            3, "Temperature for zone 2 (desert in banded, ring 2 in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_2.set(v); Config.temperature_zone_2 = v; }));

        addEditBox("Temperature Zone 3", String.valueOf(Config.temperature_zone_3),
            4, "Temperature for zone 3 (savanna in banded, ring 3 in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_3.set(v); Config.temperature_zone_3 = v; }));

        addEditBox("Temperature Zone 4", String.valueOf(Config.temperature_zone_4),
            5, "Temperature for zone 4 (temperate in banded, outer ring in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_4.set(v); Config.temperature_zone_4 = v; }));

        addEditBox("Temperature Zone 5", String.valueOf(Config.temperature_zone_5),
            6, "Temperature for zone 5 (cold in banded mode). Range: -1.0 to 1.0. 8.0 = randomized", "Mode 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_5.set(v); Config.temperature_zone_5 = v; }));

        addEditBox("Temperature Zone 6", String.valueOf(Config.temperature_zone_6),
            7, "Temperature for zone 6 (pole in banded mode). Range: -1.0 to 1.0. 8.0 = randomized", "Mode 5",
            val -> parseDoubleSafe(val, v -> { Config.TEMPERATURE_ZONE_6.set(v); Config.temperature_zone_6 = v; }));
    }

    // ─── Tab 2: Humidity ─────────────────────────────────────────────────────

    private void addHumidityTab() {
        // A boolean row toggles on click and writes the new value at once, in the same
        // spec-then-static order as the text rows.
        addBooleanButton("Enable Humidity Bands", Config.enable_humidity_bands,
            0, "Enables humidity distribution in bands perpendicular to temperature bands. Works in Simplified and Linear modes", "Modes 1, 2",
            v -> { Config.ENABLE_HUMIDITY_BANDS.set(v); Config.enable_humidity_bands = v; });

        addEditBox("Humidity Bands Width", String.valueOf(Config.humidity_bands_width),
            1, "Quarter of the distance between two zones of maximum humidity. Larger = wider humid bands", "Modes 1, 2",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_BANDS_WIDTH.set(v); Config.humidity_bands_width = v; }));

        addEditBox("Humidity Zone 1", String.valueOf(Config.humidity_zone_1),
            2, "Humidity for zone 1 (equator in banded/center in circular mode). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_1.set(v); Config.humidity_zone_1 = v; }));

        addEditBox("Humidity Zone 2", String.valueOf(Config.humidity_zone_2),
            3, "Humidity for zone 2 (desert in banded, ring 2 in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_2.set(v); Config.humidity_zone_2 = v; }));

        addEditBox("Humidity Zone 3", String.valueOf(Config.humidity_zone_3),
            4, "Humidity for zone 3 (savanna in banded, ring 3 in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_3.set(v); Config.humidity_zone_3 = v; }));

        addEditBox("Humidity Zone 4", String.valueOf(Config.humidity_zone_4),
            5, "Humidity for zone 4 (temperate in banded, outer ring in circular). Range: -1.0 to 1.0. 8.0 = randomized", "Modes 3, 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_4.set(v); Config.humidity_zone_4 = v; }));

        addEditBox("Humidity Zone 5", String.valueOf(Config.humidity_zone_5),
            6, "Humidity for zone 5 (cold in banded mode). Range: -1.0 to 1.0. 8.0 = randomized", "Mode 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_5.set(v); Config.humidity_zone_5 = v; }));

        addEditBox("Humidity Zone 6", String.valueOf(Config.humidity_zone_6),
            7, "Humidity for zone 6 (pole in banded mode). Range: -1.0 to 1.0. 8.0 = randomized", "Mode 5",
            val -> parseDoubleSafe(val, v -> { Config.HUMIDITY_ZONE_6.set(v); Config.humidity_zone_6 = v; }));
    }

    // ─── Tab 3: Bands ────────────────────────────────────────────────────────

    private void addBandsTab() {
        addBooleanButton("Extra Bands", Config.extra_bands,
            0, "Adds a wider transition band between desert and jungle in Default mode. Useful if modded biomes are not spawning", "Mode 0",
            v -> { Config.EXTRA_BANDS.set(v); Config.extra_bands = v; });

        // Each coverage value is stored on its own, and nothing here checks that the six add up to
        // any total.
        addEditBox("Coverage Zone 1 %", String.valueOf(Config.percentage_coverage_zone_1),
            1, "Relative size of zone 1 (equator). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_1.set(v); Config.percentage_coverage_zone_1 = v; }));

        addEditBox("Coverage Zone 2 %", String.valueOf(Config.percentage_coverage_zone_2),
            2, "Relative size of zone 2 (desert). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_2.set(v); Config.percentage_coverage_zone_2 = v; }));

        addEditBox("Coverage Zone 3 %", String.valueOf(Config.percentage_coverage_zone_3),
            3, "Relative size of zone 3 (savanna). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_3.set(v); Config.percentage_coverage_zone_3 = v; }));

        addEditBox("Coverage Zone 4 %", String.valueOf(Config.percentage_coverage_zone_4),
            4, "Relative size of zone 4 (temperate). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_4.set(v); Config.percentage_coverage_zone_4 = v; }));

        addEditBox("Coverage Zone 5 %", String.valueOf(Config.percentage_coverage_zone_5),
            5, "Relative size of zone 5 (cold). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_5.set(v); Config.percentage_coverage_zone_5 = v; }));

        addEditBox("Coverage Zone 6 %", String.valueOf(Config.percentage_coverage_zone_6),
            6, "Relative size of zone 6 (pole). Does not need to sum to 100 — values are normalized automatically", "Modes 5, 6",
            val -> parseDoubleSafe(val, v -> { Config.PERCENTAGE_COVERAGE_ZONE_6.set(v); Config.percentage_coverage_zone_6 = v; }));
    }

    // ─── Tab 4: Underground ──────────────────────────────────────────────────

    private void addUndergroundTab() {
        addBooleanButton("Randomize Underground", Config.randomize_underground,
            0, "Ignores surface biome distribution underground. Useful for mods that add underground biomes like Terralith", "All modes",
            v -> { Config.RANDOMIZE_UNDERGROUND.set(v); Config.randomize_underground = v; });

        // Although this is a Y level, it is parsed as a double, so fractional input is accepted.
        addEditBox("Randomize Below Y", String.valueOf(Config.randomize_underground_below_y),
            1, "Y level below which underground randomization applies", "All modes",
            val -> parseDoubleSafe(val, v -> { Config.RANDOMIZE_UNDERGROUND_BELOW_Y.set(v); Config.randomize_underground_below_y = v; }));

        // Parsed as an int, so "1.0" is rejected and the previous type stays in place.
        addEditBox("Randomization Type (0/1/2)", String.valueOf(Config.underground_randomization_type),
            2, "0: fully random, 1: half random (similar to surface), 2: fully random including under jungles of mode 1", "All modes",
            val -> parseIntSafe(val, v -> { Config.UNDERGROUND_RANDOMIZATION_TYPE.set(v); Config.underground_randomization_type = v; }));
    }

    // ─── Tab 5: Custom Modes ─────────────────────────────────────────────────

    private void addCustomModesTab() {
        // String IDs are stored as typed on every keystroke, with no parsing. An empty or
        // half-typed box is written through just as it is.
        addEditBox("Custom Mode ID 1 (101)", Config.custom_mode_id_1,
            0, "ID of the custom temperature/humidity mode to use when generation_mode = 101. Provided by addon mods", "Mode 101",
            val -> { Config.CUSTOM_MODE_ID_1.set(val); Config.custom_mode_id_1 = val; });

        addEditBox("Custom Mode ID 2 (102)", Config.custom_mode_id_2,
            1, "ID of the custom temperature/humidity mode to use when generation_mode = 102. Provided by addon mods", "Mode 102",
            val -> { Config.CUSTOM_MODE_ID_2.set(val); Config.custom_mode_id_2 = val; });

        addEditBox("Custom Mode ID 3 (103)", Config.custom_mode_id_3,
            2, "ID of the custom temperature/humidity mode to use when generation_mode = 103. Provided by addon mods", "Mode 103",
            val -> { Config.CUSTOM_MODE_ID_3.set(val); Config.custom_mode_id_3 = val; });

        addEditBox("Custom Mode ID 4 (104)", Config.custom_mode_id_4,
            3, "ID of the custom temperature/humidity mode to use when generation_mode = 104. Provided by addon mods", "Mode 104",
            val -> { Config.CUSTOM_MODE_ID_4.set(val); Config.custom_mode_id_4 = val; });

        addEditBox("Custom Mode ID 5 (105)", Config.custom_mode_id_5,
            4, "ID of the custom temperature/humidity mode to use when generation_mode = 105. Provided by addon mods", "Mode 105",
            val -> { Config.CUSTOM_MODE_ID_5.set(val); Config.custom_mode_id_5 = val; });
    }

    // ─── Widget helpers ──────────────────────────────────────────────────────

    private void addEditBox(String label, String currentValue, int row, String tooltip, String modeHint, Consumer<String> onChanged) {
        // Each row's top edge is at START_Y + row * ROW_HEIGHT. The row index must be unique
        // within a tab, or two rows would overlap.
        int y = START_Y + row * ROW_HEIGHT;

        // The label is drawn 4 pixels lower so its text lines up with the text inside the box. Its
        // width of 200 - 10 - 5 = 185 stops 5 pixels short of the input.
        StringWidget labelWidget = new StringWidget(LABEL_X, y + 4, FIELD_X - LABEL_X - 5, FIELD_HEIGHT, Component.literal(label), font);
        labelWidget.setTooltip(Tooltip.create(Component.literal(tooltip)));
        addRenderableWidget(labelWidget);

        EditBox box = new EditBox(font, FIELD_X, y, FIELD_WIDTH, FIELD_HEIGHT, Component.literal(label));
        // The starting value is filled in before the responder is attached, so filling the box
        // does not write the same value back to Config.
        box.setValue(currentValue);
        // The responder fires on every change to the text, not only on confirm. Partial input such
        // as "-" fails to parse in the numeric rows and is simply skipped until the text becomes
        // valid.
        box.setResponder(onChanged);
        // The same tooltip goes on both the label and the input, so hovering over either one shows
        // it.
        box.setTooltip(Tooltip.create(Component.literal(tooltip)));
        addRenderableWidget(box);

        // Mode hint
        addRenderableWidget(new StringWidget(
            FIELD_X + FIELD_WIDTH + 5, y + 4,
            width - FIELD_X - FIELD_WIDTH - 10, FIELD_HEIGHT,
            Component.literal(modeHint).withStyle(ChatFormatting.GRAY), font));
    }

    /**
     * Same row layout as addEditBox, with a toggle button taking the place of the text box.
     */
    private void addBooleanButton(String label, boolean currentValue, int row, String tooltip, String modeHint, Consumer<Boolean> onChanged) {
        int y = START_Y + row * ROW_HEIGHT;
        // A one-element array lets the click lambda change the flag it captured. Because each
        // rebuild creates a new array seeded from Config, the toggle always starts out matching
        // the stored value.
        boolean[] state = {currentValue};

        StringWidget labelWidget = new StringWidget(LABEL_X, y + 4, FIELD_X - LABEL_X - 5, FIELD_HEIGHT, Component.literal(label), font);
        labelWidget.setTooltip(Tooltip.create(Component.literal(tooltip)));
        addRenderableWidget(labelWidget);

        // The button shows the value as the text "true" or "false", starting from the value stored
        // in Config.
        Button btn = Button.builder(Component.literal(currentValue ? "true" : "false"), b -> {
            state[0] = !state[0];
            // The label is updated before the callback runs, so the button already shows the new
            // state when Config is written.
            b.setMessage(Component.literal(state[0] ? "true" : "false"));
            onChanged.accept(state[0]);
        }).bounds(FIELD_X, y, FIELD_WIDTH, FIELD_HEIGHT).build();
        btn.setTooltip(Tooltip.create(Component.literal(tooltip)));
        addRenderableWidget(btn);

        // The grey mode hint fills the space right of the button. Its width is width - 360, so on
        // a screen 430 wide it is 70 pixels.
        addRenderableWidget(new StringWidget(
            FIELD_X + FIELD_WIDTH + 5, y + 4,
            width - FIELD_X - FIELD_WIDTH - 10, FIELD_HEIGHT,
            Component.literal(modeHint).withStyle(ChatFormatting.GRAY), font));
    }

    /**
     * Double.parseDouble ignores leading and trailing spaces and accepts forms such as "NaN" and
     * "Infinity". Empty or malformed text throws NumberFormatException, which is swallowed here,
     * so the consumer is never called and Config stays unchanged.
     */
    private void parseDoubleSafe(String val, Consumer<Double> consumer) {
        try { consumer.accept(Double.parseDouble(val)); } catch (NumberFormatException ignored) {}
    }

    /**
     * Integer.parseInt does not ignore spaces and rejects values outside the int range. In both of
     * those cases, and for an empty string, the consumer is skipped.
     */
    private void parseIntSafe(String val, Consumer<Integer> consumer) {
        try { consumer.accept(Integer.parseInt(val)); } catch (NumberFormatException ignored) {}
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only delegates, so tabs, rows and the Done button are all drawn by the standard widget
        // rendering.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        // The spec entries have been changed in memory by each edit, and this single save call
        // writes them out. It runs before the switch back to lastScreen, for the Done button and
        // for the standard Escape handling in Screen, which both reach onClose.
        Config.save();
        minecraft.setScreen(lastScreen);
    }
}
