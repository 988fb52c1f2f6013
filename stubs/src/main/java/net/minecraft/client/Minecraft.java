// Stand-in for the game client: a text client in place of the game window. Before each input line
// it draws the current screen; the lines move the mouse, click, type and press keys on it.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final int WIDTH = 430;
    private static final int HEIGHT = 240;
    private static final int KEY_ESCAPE = 256;
    private static final int KEY_BACKSPACE = 259;
    public final Font font = new Font();
    public Screen screen;
    private int mouseX;
    private int mouseY;

    /**
     * Null leaves no screen and ends run, unlike the game, which opens the title screen when no
     * world is loaded.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    // Runs until the screen is closed or the input ends.
    public void run(BufferedReader in, PrintStream out) throws IOException {
        GuiGraphics guiGraphics = new GuiGraphics(out);
        while (screen != null) {
            out.println();
            screen.render(guiGraphics, mouseX, mouseY, 0);
            out.print("> ");
            out.flush();
            String line = in.readLine();
            if (line == null) {
                return;
            }
            String[] words = line.trim().split("\\s+");
            if (line.matches("\\s*(click|move)\\s+\\d{1,6}\\s+\\d{1,6}\\s*")) {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (words[0].equals("click")) {
                    screen.mouseClicked(mouseX, mouseY, 0);
                }
            } else if (line.startsWith("type ")) {
                line.substring(5).chars().forEach(c -> screen.charTyped((char) c, 0));
            } else if (line.matches("\\s*back(\\s+\\d{1,6})?\\s*")) {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    screen.keyPressed(KEY_BACKSPACE, 0, 0);
                }
            } else if (line.trim().equals("esc")) {
                screen.keyPressed(KEY_ESCAPE, 0, 0);
            } else {
                out.println("commands: click X Y | move X Y | type TEXT | back [N] | esc");
            }
        }
    }
}
