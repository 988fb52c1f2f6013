// Stand-in for the game's chat component: plain text, which the text client prints as it is.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    // The text client has no colours, so a style leaves the text as it is.
    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public String getString() {
        return text;
    }
}
