// Stand-in for the game's widget base: a box on the screen with a message and a tooltip, drawn by
// the text client as one line.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    public boolean active = true;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * No active check here, unlike the game's, which gives false for an inactive widget.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderText(guiGraphics, message.getString());
    }

    // One line a widget: kind, position, size and the text it shows; the focused one is marked.
    protected void renderText(GuiGraphics guiGraphics, String text) {
        guiGraphics.drawString(getClass().getSimpleName() + " " + x + "," + y + " " + width + "x" + height
            + " \"" + text + "\"" + (focused ? " (focused)" : ""));
    }
}
