// Stand-in for Minecraft's client (not the game): holds the player, world, options and screen,
// and runs the end-of-tick listeners. Built by a test or the example, which plays the host.
package net.minecraft;

import java.io.File;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public final Options field_1690 = new Options();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    /** The game directory; the host sets it, as a launcher's --gameDir does. */
    public File field_1697 = new File(".");
    public final int width;
    public final int height;
    /** Set by method_1490: the host's loop stops. */
    public boolean stopped;
    /** Where method_1478 reads resources from; a test may point it elsewhere. */
    public class_3300 resources = new class_3300(class_310.class.getClassLoader());
    private NetworkHandler network;
    private final class_1060 textures = new class_1060();
    private final SoundManager sounds = new SoundManager();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Joins a world as the given player: from here on there is a network handler. */
    public void join(class_638 world, class_746 player) {
        network = new NetworkHandler();
        player.field_3944 = network;
        world.addEntity(player);
        field_1687 = world;
        field_1724 = player;
        field_1761 = new class_636();
    }

    /** A key press (down) or release of a GLFW key code. */
    public void key(int code, boolean down) {
        for (class_304 binding : field_1690.keys) {
            binding.key(code, down);
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void method_1490() {
        stopped = true;
    }

    public NetworkHandler method_1562() {
        return network;
    }

    public class_1060 method_1531() {
        return textures;
    }

    public class_3300 method_1478() {
        return resources;
    }

    public SoundManager method_1538() {
        return sounds;
    }
}
