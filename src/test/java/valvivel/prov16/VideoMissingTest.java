package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.class_3300;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;

import valvivel.prov16.ui.ModMenuScreen;

class VideoMissingTest {
    @Test
    void withoutIndexTheVanillaBackgroundsShow() throws Exception {
        Game game = new Game().start();
        game.mc.resources = new class_3300(new URLClassLoader(new URL[0], null));
        game.mc.method_1507(new class_442());
        assertEquals(0x4A7FC0, Game.rgb(Game.draw(game.mc.field_1755), 5, 0), "the stand-in's sky");
        game.mc.method_1507(new ModMenuScreen());
        int menu = Game.rgb(Game.draw(game.mc.field_1755), 5, 2);
        assertEquals(0x1A, menu >> 16, 2, "the menu's gradient");
        assertEquals(0x2E, menu & 0xFF, 2, "the menu's gradient");
    }
}
