package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_3419;
import net.minecraft.class_7172;
import org.junit.jupiter.api.Test;

import valvivel.prov16.config.ModConfig;

class MusicTest {
    static class_7172<Double> volume(Game game) {
        return game.mc.field_1690.method_45578(class_3419.field_15253);
    }

    @Test
    void musicSavesTheVolumeHoldsItAtZeroAndRestoresIt() throws Exception {
        Game game = new Game().start();
        volume(game).method_41748(0.6);
        var music = game.on("Music");
        game.mc.tick();
        assertEquals(0.0, volume(game).method_41753());
        assertTrue(game.config().contains("music.savedVolume=0.6"));
        assertEquals(1, game.mc.method_1538().stops);
        volume(game).method_41748(0.4);
        game.mc.tick();
        assertEquals(0.0, volume(game).method_41753());
        music.setEnabled(false);
        assertEquals(0.6, volume(game).method_41753());
    }

    @Test
    void theSavedVolumeComesBackAfterARestart() throws Exception {
        Game first = new Game().start();
        volume(first).method_41748(0.7);
        first.on("Music");
        first.mc.tick();
        ModConfig config = ValviVelProV16.getInstance().getConfig();
        config.setFeatureState("Music", true);
        config.save();

        // the game comes back muted, with Music on from the config: the muted 0 is not taken as the volume
        Game second = new Game(first.home);
        volume(second).method_41748(0.0);
        second.start();
        second.mc.tick();
        assertTrue(second.config().contains("music.savedVolume=0.7"));
        second.feature("Music").setEnabled(false);
        assertEquals(0.7, volume(second).method_41753());
    }
}
