// Stand-in for Minecraft's client network handler (not the game): records what the mod sends.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NetworkHandler {
    public final List<Object> packets = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    /** The server's player list, by UUID. */
    public final Map<UUID, class_640> players = new HashMap<>();

    public void method_52787(Object packet) {
        packets.add(packet);
    }

    public void method_45729(String message) {
        chat.add(message);
    }

    public class_640 method_2871(UUID id) {
        return players.get(id);
    }
}
