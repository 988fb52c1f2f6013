// Stand-in for the game's font: the text client prints plain text and needs no glyphs.
package net.minecraft.client.gui;

public class Font {
}
