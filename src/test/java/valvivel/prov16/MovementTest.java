package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.Abilities;
import net.minecraft.BlockState;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2828;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_745;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import valvivel.prov16.features.Feature;

class MovementTest {
    static final class_1799 STONE = new class_1799(new class_1747("stone", 0xFF888888));

    @Test
    void flyAllowsFlyingMovesWithJumpAndSneakAndRestoresOnDisable() throws Exception {
        Game game = new Game().start();
        Abilities abilities = game.player.method_31549();
        Feature fly = game.on("Fly");
        assertTrue(abilities.field_7479 && abilities.field_7478);
        assertEquals(1.0f, abilities.flySpeed);
        game.mc.key(GLFW.GLFW_KEY_SPACE, true);
        game.mc.tick();
        assertEquals(0.5, game.player.method_18798().field_1351);
        game.mc.key(GLFW.GLFW_KEY_SPACE, false);
        game.mc.key(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        game.mc.tick();
        assertEquals(-0.5, game.player.method_18798().field_1351);
        assertEquals(new class_2828.class_5911(true, false), game.net().packets.get(0));
        fly.setEnabled(false);
        assertFalse(abilities.field_7479 || abilities.field_7478);
        assertEquals(0.05f, abilities.flySpeed);
        assertEquals(2, game.player.abilityUpdates);
    }

    @Test
    void autoRotateTurnsThirtyPercentTowardTheNearestWithinEight() throws Exception {
        Game game = new Game().start();
        game.other("Far", -8.0, 0.5);
        game.other("Alex", 3.5, 0.5);
        game.on("AutoRotate");
        game.mc.tick();
        assertEquals(-27f, game.player.method_36454(), 0.01f);
        // the turn takes the short way round, after full turns too: from 890 (170) toward -170 is +20
        game.player.method_36456(890f);
        game.other("Steve", 0.5 + 0.3473, 0.5 - 1.9696);
        game.mc.tick();
        assertEquals(896f, game.player.method_36454(), 0.05f);
    }

    @Test
    void autoBridgePlacesTheHotbarBlockBelowAndRestoresTheSlot() throws Exception {
        Game game = new Game().start();
        game.on("AutoBridge");
        game.player.method_5814(20.5, 64, 0.5);
        game.mc.tick();
        assertTrue(game.mc.field_1761.interactions.isEmpty(), "no block in the hotbar");
        game.player.method_31548().hotbar[3] = STONE;
        game.player.sneaking = true;
        game.mc.tick();
        assertTrue(game.mc.field_1761.interactions.isEmpty(), "sneaking");
        game.player.sneaking = false;
        game.mc.tick();
        class_3965 hit = game.mc.field_1761.interactions.get(0);
        assertEquals(new class_2338(20, 63, 0), hit.blockPos());
        assertEquals(class_2350.field_11036, hit.side());
        assertEquals(0, game.player.method_31548().method_67532());
        assertEquals(1, game.player.swings);
    }

    @Test
    void speedSetsTheBaseSpeedAndRestoresIt() throws Exception {
        Game game = new Game().start();
        var speed = game.player.method_5996(class_5134.field_23719);
        Feature feature = game.on("speed");
        assertEquals(0.25, speed.method_6201());
        feature.setEnabled(false);
        assertEquals(0.1, speed.method_6201());
    }

    @Test
    void scaffoldPlacesAgainstASolidNeighbourUnderOrAheadOfThePlayer() throws Exception {
        Game game = new Game().start();
        game.player.method_31548().hotbar[0] = STONE;
        game.on("Scaffold");
        game.player.method_5814(9.5, 64, 0.5);
        game.mc.tick();
        Thread.sleep(60);
        game.player.method_5814(10.5, 64, 0.5);
        game.player.method_18800(-0.2, 0, 0);
        game.mc.tick();
        List<class_3965> hits = game.mc.field_1761.interactions;
        assertEquals(2, hits.size());
        for (class_3965 hit : hits) {
            assertEquals(new class_2338(8, 63, 0), hit.blockPos());
            assertEquals(class_2350.field_11034, hit.side());
        }
        assertEquals(9.0, hits.get(0).pos().field_1352);
    }

    @Test
    void clashRollsBackNearTheVoidAfterAFallOrBesideAnUnseenPlayerOncePerSecond() throws Exception {
        double[][] dangers = {{0.5, -60}, {20.5, 40}};
        for (double[] danger : dangers) {
            Game game = new Game().start();
            game.on("Clash");
            game.mc.tick();
            game.player.onGround = false;
            game.player.method_5814(danger[0], danger[1], 0.5);
            game.player.method_18800(0, -3, 0);
            game.mc.tick();
            assertEquals(List.of(new class_2828.class_2829(0.5, 64, 0.5, true, false)), game.net().packets);
            assertEquals(64, game.player.method_23318());
            assertEquals(0, game.player.method_18798().field_1351);
            game.player.method_5814(danger[0], danger[1], 0.5);
            game.mc.tick();
            assertEquals(1, game.net().packets.size(), "at most once a second");
        }
        Game game = new Game().start();
        game.other("Alex", 2.5, 0.5);
        game.on("Clash");
        game.mc.tick();
        assertTrue(game.net().packets.isEmpty(), "a player in sight");
        game.world.setBlock(new class_2338(1, 65, 0), BlockState.SOLID);
        game.mc.tick();
        assertEquals(1, game.net().packets.size());
    }

    @Test
    void playerGlowLightsOtherPlayersAndClearsOnDisable() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 30.5, 0.5);
        Feature glow = game.on("PlayerGlow");
        game.mc.tick();
        assertTrue(alex.method_5851());
        assertFalse(game.player.method_5851());
        glow.setEnabled(false);
        assertFalse(alex.method_5851());
    }
}
