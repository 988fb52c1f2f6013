// Stand-in for the game's launcher: loads the named mods from the game directory, then opens the
// mod's config screen over a blank mods list and runs the text client on the console.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(".");
        List<String> mods = new ArrayList<>(List.of(args));
        if (mods.size() >= 2 && mods.get(0).equals("--gameDir")) {
            gameDir = Path.of(mods.get(1));
            mods = mods.subList(2, mods.size());
        }
        openConfigScreen(gameDir, mods).run(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    // Loads the mods and opens the config screen over the mods list, as the mods list's Config
    // button does.
    public static Minecraft openConfigScreen(Path gameDir, List<String> mods) throws Exception {
        Minecraft minecraft = new Minecraft();
        minecraft.setScreen(new Screen(Component.literal("Mods")) {});
        for (ModContainer container : ModLoader.loadMods(gameDir, mods)) {
            container.getCustomExtension(IConfigScreenFactory.class)
                .ifPresent(factory -> minecraft.setScreen(factory.createScreen(container, minecraft.screen)));
        }
        return minecraft;
    }
}
