package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_332;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import valvivel.prov16.i18n.I18n;
import valvivel.prov16.ui.ModMenuScreen;

/** At 854x480 the rows are 24 px apart from y 160 and 11 of the 15 fit; the footer is at y 434. */
class MenuTest {
    Game game;
    ModMenuScreen menu;

    void open() throws Exception {
        game = new Game().start();
        game.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        menu = (ModMenuScreen) game.mc.field_1755;
    }

    boolean click(double x, double y, int button) {
        return menu.method_25402(new class_11909(x, y, new class_11909.Button(button)), false);
    }

    @AfterEach
    void chinese() {
        I18n.setLanguage("zh_cn");
    }

    @Test
    void menuShowsRowsFlipsOnClickScrollsSwitchesLanguageAndExits() throws Exception {
        open();
        class_332 drawn = Game.draw(menu);
        assertTrue(drawn.texts.containsAll(List.of("杀戮光环", "关闭", "玩家信息", "语言: 中文")));
        assertFalse(drawn.texts.contains("自动GG"), "row 12 is below the view");

        assertTrue(click(427, 171, 0));
        assertTrue(game.feature("Killaura").isEnabled());
        assertTrue(game.config().contains("feature.Killaura=true"));

        menu.method_25401(427, 300, 0, -1);
        assertTrue(click(427, 171, 0));
        assertTrue(game.feature("TPaura").isEnabled());

        assertTrue(click(377, 440, 0));
        assertEquals("en_us", I18n.getLanguage());
        assertTrue(Game.draw(menu).texts.containsAll(List.of("TPaura", "ON", "Auto GG", "Language: English")));

        assertFalse(game.mc.stopped);
        assertTrue(click(477, 440, 0));
        assertTrue(game.mc.stopped);
    }

    @Test
    void rowHitTestingFollowsTheScrollAndItsLimits() throws Exception {
        open();
        Game.draw(menu);
        // far past the end: the view stops at the last row, so the bottom row is Spearaura
        menu.method_25401(427, 300, 0, -20);
        assertTrue(click(427, 160 + 10 * 24 + 11, 0));
        assertTrue(game.feature("Spearaura").isEnabled());
        // back to the top: the first row is Killaura again
        menu.method_25401(427, 300, 0, 20);
        assertTrue(click(427, 171, 0));
        assertTrue(game.feature("Killaura").isEnabled());
        // only the left button, and only on a row
        assertFalse(click(427, 195, 1));
        assertFalse(click(100, 195, 0));
        assertFalse(game.feature("TPaura").isEnabled());
        assertEquals("zh_cn", I18n.getLanguage());
    }

    @Test
    void unknownLabelsFallBackToTheirKey() {
        assertEquals("feature.unknown", I18n.get("feature.unknown"));
        I18n.setLanguage("fr_fr");
        assertEquals("杀戮光环", I18n.get("feature.Killaura"));
    }
}
