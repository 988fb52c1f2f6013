// Stand-in for the game's drawing context: the text client draws each string as a printed line.
package net.minecraft.client.gui;

import java.io.PrintStream;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public void drawString(String text) {
        out.println(text);
    }
}
