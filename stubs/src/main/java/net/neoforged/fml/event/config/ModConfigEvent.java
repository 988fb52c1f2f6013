// Stand-in for the loader's config events, posted on the mod bus.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
    // Posted once a registered config has been read from its file.
    public static class Loading extends ModConfigEvent {
    }
}
