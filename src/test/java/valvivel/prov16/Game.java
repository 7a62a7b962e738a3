package valvivel.prov16;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.ModLoader;
import net.minecraft.BlockState;
import net.minecraft.NetworkHandler;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import valvivel.prov16.features.Feature;

/** A client in a small world (a floor from -8 to 8 at y 63, the player on it) with its own game directory. */
class Game {
    final class_310 mc = new class_310(854, 480);
    final class_638 world = new class_638(-64);
    final class_746 player = new class_746("Player");
    final Path home;

    Game() throws Exception {
        this(Files.createTempDirectory("home"));
    }

    Game(Path home) {
        this.home = home;
        mc.field_1697 = home.toFile();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.setBlock(new class_2338(x, 63, z), BlockState.SOLID);
        }
        player.method_5814(0.5, 64, 0.5);
        player.onGround = true;
        mc.join(world, player);
    }

    /** Loads the mod the way Fabric does. */
    Game start() throws Exception {
        ModLoader.load();
        return this;
    }

    class_745 other(String name, double x, double z) {
        class_745 other = new class_745(name);
        other.method_5814(x, 64, z);
        world.addEntity(other);
        return other;
    }

    Feature feature(String name) {
        return ValviVelProV16.getInstance().getFeatureManager().getFeatures().stream()
                .filter(f -> f.getName().equals(name)).findFirst().orElseThrow();
    }

    Feature on(String name) {
        Feature feature = feature(name);
        feature.setEnabled(true);
        return feature;
    }

    void press(int key) {
        mc.key(key, true);
        mc.tick();
        mc.key(key, false);
    }

    NetworkHandler net() {
        return mc.method_1562();
    }

    Path configFile() {
        return home.resolve("config/nightclientprov16.properties");
    }

    String config() throws Exception {
        return Files.readString(configFile());
    }

    void writeConfig(String text) throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), text);
    }

    class_332 hud() {
        class_332 graphics = new class_332(mc.width, mc.height);
        new class_329().render(graphics, new class_9779());
        return graphics;
    }

    static class_332 draw(class_437 screen) {
        class_332 graphics = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25394(graphics, -1, -1, 0f);
        return graphics;
    }

    static int rgb(class_332 graphics, int x, int y) {
        return graphics.image.getRGB(x, y) & 0xFFFFFF;
    }
}
