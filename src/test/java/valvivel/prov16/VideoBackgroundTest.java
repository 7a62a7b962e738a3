package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;

import valvivel.prov16.ui.ModMenuScreen;

class VideoBackgroundTest {
    /** The shipped placeholder frame is a flat 0x303448, give or take the JPEG. */
    static boolean frame(int rgb) {
        return Math.abs((rgb >> 16) - 0x30) < 6 && Math.abs((rgb & 0xFF) - 0x48) < 6;
    }

    @Test
    void titleScreenAndMenuDrawTheFramesCoverFit() throws Exception {
        Game game = new Game().start();
        // a square window: cover-fit crops the 16:9 frame at the sides and leaves no bar
        class_310 square = new class_310(480, 480);
        square.method_1507(new class_442());
        class_332 title = Game.draw(square.field_1755);
        for (int[] p : new int[][] {{0, 0}, {479, 0}, {0, 479}, {479, 479}}) {
            assertTrue(frame(Game.rgb(title, p[0], p[1])), Integer.toHexString(Game.rgb(title, p[0], p[1])));
        }
        game.mc.method_1507(new ModMenuScreen());
        assertTrue(frame(Game.rgb(Game.draw(game.mc.field_1755), 5, 5)));
    }
}
