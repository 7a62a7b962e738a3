package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_3419;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import valvivel.prov16.features.Feature;
import valvivel.prov16.ui.ModMenuScreen;

class StartTest {
    @Test
    void startLoadsConfigRegistersFeaturesKeysAndRestoresStates() throws Exception {
        Game game = new Game();
        game.writeConfig("feature.Fly=true\n");
        game.mc.field_1690.method_45578(class_3419.field_15253).method_41748(0.3);
        game.start();

        List<Feature> features = ValviVelProV16.getInstance().getFeatureManager().getFeatures();
        assertEquals(15, features.size());
        assertTrue(game.feature("Fly").isEnabled());
        assertTrue(game.player.method_31549().field_7478);
        assertFalse(game.feature("Killaura").isEnabled());
        // Music was never on, so its onDisable must not have touched the volume
        assertEquals(0.3, game.mc.field_1690.method_45578(class_3419.field_15253).method_41753());

        List<String> keys = game.mc.field_1690.keys.stream().skip(2).map(k -> k.id).toList();
        assertEquals(List.of("killaura", "tpaura", "fly", "autorotate", "autobridge", "spare", "menu"),
                keys.stream().map(k -> k.substring("key.nightclientprov16.".length())).toList());
        try (InputStream in = getClass().getResourceAsStream("/assets/nightclientprov16/lang/en_us.json")) {
            String lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            keys.forEach(k -> assertTrue(lang.contains("\"" + k + "\""), k));
        }
    }

    @Test
    void rightShiftOpensTheMenu() throws Exception {
        Game game = new Game().start();
        game.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertInstanceOf(ModMenuScreen.class, game.mc.field_1755);
        assertTrue(game.hud().texts.contains("Opening GUI..."));
    }

    @Test
    void hotKeysFlipTheFirstSixFeaturesAndSaveThem() throws Exception {
        Game game = new Game().start();
        int[] keys = {GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_G};
        String[] names = {"Killaura", "TPaura", "Fly", "AutoRotate", "AutoBridge", "esp"};
        for (int i = 0; i < keys.length; i++) {
            game.press(keys[i]);
            assertTrue(game.feature(names[i]).isEnabled(), names[i]);
            assertTrue(game.config().contains("feature." + names[i] + "=true"), names[i]);
            assertTrue(game.hud().texts.contains(names[i] + ": ON"), names[i]);
        }
        game.press(GLFW.GLFW_KEY_K);
        assertFalse(game.feature("Killaura").isEnabled());
        assertTrue(game.config().contains("feature.Killaura=false"));
        assertTrue(game.hud().texts.contains("Killaura: OFF"));
        assertEquals(5, ValviVelProV16.getInstance().getFeatureManager().getFeatures().stream()
                .filter(Feature::isEnabled).count());
    }
}
