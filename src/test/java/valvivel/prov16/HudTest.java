package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_745;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {
    @Test
    void espListsOtherPlayersWithin64NearestFirst() throws Exception {
        Game game = new Game().start();
        game.other("Steve", 10.5, 0.5).health = 5;
        game.other("Alex", 3.5, 0.5);
        game.other("Far", 70.5, 0.5);
        game.on("esp");
        List<String> texts = game.hud().texts;
        int alex = texts.indexOf("Alex  距离: 3.0");
        int steve = texts.indexOf("Steve  距离: 10.0");
        assertTrue(alex >= 0 && steve > alex, texts.toString());
        assertEquals("5/20", texts.get(steve + 1));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("Far")));
    }

    @Test
    void playerInfoDrawsAvatarNameHealthAndEquipment() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 3.5, 0.5);
        alex.health = 14;
        alex.equipment.put(class_1304.field_6169, new class_1799(new class_1747("helmet", 0xFF123456)));
        game.on("PlayerInfo");
        class_332 hud = game.hud();
        assertTrue(hud.texts.containsAll(List.of("玩家列表", "Alex", "距离: 3.0   生命值: 14/20")), hud.texts.toString());
        // the avatar at (18, 60), the second equipment slot at (75, 86)
        assertEquals(alex.method_52814() & 0xFFFFFF, Game.rgb(hud, 30, 70));
        assertEquals(0x123456, Game.rgb(hud, 82, 93));
    }

    @Test
    void hudShowsNotificationsTopBoxWatermarkAndTheSelectedHotbarSlot() throws Exception {
        Game game = new Game().start();
        game.net().players.put(game.player.uuid, new class_640(42));
        game.player.method_31548().method_61496(2);
        game.press(GLFW.GLFW_KEY_K);
        class_332 hud = game.hud();
        assertTrue(hud.texts.containsAll(List.of("Killaura: ON", "NEXUS B2.0", "Ping: 42ms", "杀戮光环")), hud.texts.toString());
        assertEquals(2, hud.texts.stream().filter("NEXUS B2.0"::equals).count(), "top box and watermark");
        // the slots are 20 px wide from x 336 at y 458; the selected one is orange
        int selected = Game.rgb(hud, 386, 468), other = Game.rgb(hud, 346, 468);
        assertTrue((selected >> 16) - (selected & 0xFF) > 100, Integer.toHexString(selected));
        assertEquals(other >> 16, other & 0xFF);
        // its corners are rounded: the outermost pixel stays out, the one inside the arc is filled
        int inside = Game.rgb(hud, 394, 475), outside = Game.rgb(hud, 395, 477);
        assertTrue((inside >> 16) - (inside & 0xFF) > 100, Integer.toHexString(inside));
        assertEquals(outside >> 16, outside & 0xFF);
    }
}
