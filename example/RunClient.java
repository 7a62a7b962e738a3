// Does the game's part around the mod, in the stand-in: builds a client and a small world, loads
// the mod as Fabric does, draws the title screen, presses the GLFW keys named on the command line
// (one per tick), runs some ticks, then draws the HUD and the current screen and prints what the
// host received from the mod.
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.loader.ModLoader;
import net.minecraft.BlockState;
import net.minecraft.NetworkHandler;
import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_638;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class RunClient {
    public static void main(String[] args) throws Exception {
        class_310 mc = new class_310(854, 480);
        mc.field_1697 = new File("target/example/game");
        class_638 world = new class_638(-64);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlock(new class_2338(x, 63, z), BlockState.SOLID);
            }
        }
        class_746 player = new class_746("Player");
        player.method_5814(0.5, 64, 0.5);
        player.onGround = true;
        player.method_31548().hotbar[1] = new class_1799(new class_1747("stone", 0xFF8A8A8A));
        mc.join(world, player);
        String[] names = {"Alex", "Steve", "Herobrine"};
        double[][] spots = {{3.5, 1.5}, {-4.5, 5.5}, {7.5, -6.5}};
        for (int i = 0; i < names.length; i++) {
            class_745 other = new class_745(names[i]);
            other.method_5814(spots[i][0], 64, spots[i][1]);
            other.onGround = true;
            world.addEntity(other);
        }

        ModLoader.load();
        Path out = Path.of("target", "example");
        Files.createDirectories(out);
        mc.method_1507(new class_442());
        save(mc.field_1755, out, "title");
        mc.method_1507(null);

        // GLFW's key codes are read from its class file: starting GLFW would need its native library
        ClassNode glfw = new ClassNode();
        new ClassReader(GLFW.class.getResourceAsStream("GLFW.class")).accept(glfw, ClassReader.SKIP_CODE);
        for (String key : args) {
            int code = (Integer) glfw.fields.stream().filter(f -> f.name.equals("GLFW_KEY_" + key))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no GLFW key " + key)).value;
            mc.key(code, true);
            mc.tick();
            mc.key(code, false);
        }
        for (int i = 0; i < 20 && !mc.stopped; i++) {
            mc.tick();
            Thread.sleep(50);
        }

        class_332 hud = new class_332(mc.width, mc.height);
        hud.method_25296(0, 0, mc.width, mc.height, 0xFF6F9FD8, 0xFF5B8C3A); // the world behind the HUD
        new class_329().render(hud, new class_9779());
        ImageIO.write(hud.image, "png", out.resolve("hud.png").toFile());
        if (mc.field_1755 != null) save(mc.field_1755, out, "menu");
        System.out.println("drawings in " + out.toAbsolutePath());

        NetworkHandler network = mc.method_1562();
        for (class_1297 target : mc.field_1761.attacks) System.out.println("attack: " + target.name);
        for (class_3965 hit : mc.field_1761.interactions) System.out.println("block interaction: " + hit);
        for (Object packet : network.packets) System.out.println("packet: " + packet);
        for (String line : network.chat) System.out.println("chat: " + line);
    }

    private static void save(class_437 screen, Path out, String name) throws Exception {
        class_332 graphics = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25394(graphics, -1, -1, 0f);
        File file = out.resolve(name + ".png").toFile();
        ImageIO.write(graphics.image, "png", file);
    }
}
