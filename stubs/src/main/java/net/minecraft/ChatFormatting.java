// Stand-in for the game's text formatting codes: only the colour the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
