package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2828;
import net.minecraft.class_745;
import org.junit.jupiter.api.Test;

import valvivel.prov16.features.AutoGGFeature;

class CombatTest {
    @Test
    void killauraAttacksTheNearestLivingEntityAndTurnsToIt() throws Exception {
        Game game = new Game().start();
        game.other("Steve", 0.5, 4.5);
        class_745 alex = game.other("Alex", 2.5, 0.5);
        game.on("Killaura");
        game.mc.tick();
        assertEquals(List.of(alex), game.mc.field_1761.attacks);
        assertEquals(-90f, game.player.method_36454(), 0.01f);
        assertEquals(1, game.player.swings);
    }

    @Test
    void killauraWaitsItsDelayAndSkipsSpectatorsTheDeadAndTheFar() throws Exception {
        Game game = new Game().start();
        game.other("Spectator", 1.5, 0.5).spectator = true;
        game.other("Dead", 0.5, 1.5).health = 0;
        game.other("Far", 5.5, 0.5);
        class_745 steve = game.other("Steve", 0.5, 4.5);
        game.on("Killaura");
        game.mc.tick();
        game.mc.tick();
        assertEquals(List.of(steve), game.mc.field_1761.attacks);
        Thread.sleep(200);
        game.mc.tick();
        assertEquals(List.of(steve, steve), game.mc.field_1761.attacks);
    }

    @Test
    void tpauraTeleportsToTheTargetAndAttacks() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 6.0, 0.5);
        game.on("TPaura");
        game.mc.tick();
        assertEquals(List.of(new class_2828.class_2829(6.0, 64, 0.5, true, false)), game.net().packets);
        assertEquals(6.0, game.player.method_23317());
        assertEquals(List.of(alex), game.mc.field_1761.attacks);
    }

    @Test
    void maceauraJumpsThenAttacksWhileFalling() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 3.5, 0.5);
        game.on("Maceaura");
        game.mc.tick();
        assertTrue(game.mc.field_1761.attacks.isEmpty(), "no mace held");
        game.player.method_31548().hotbar[0] = new class_1799(class_1802.field_49814);
        game.mc.tick();
        assertEquals(0.42, game.player.method_18798().field_1351);
        assertTrue(game.mc.field_1761.attacks.isEmpty());
        game.player.onGround = false;
        game.player.method_18800(0, -0.3, 0);
        game.mc.tick();
        assertEquals(List.of(alex), game.mc.field_1761.attacks);
    }

    @Test
    void spearauraAttacksWithinSixAtMostOnceIn250ms() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 6.0, 0.5);
        game.on("Spearaura");
        game.mc.tick();
        assertTrue(game.mc.field_1761.attacks.isEmpty(), "no spear held");
        game.player.method_31548().hotbar[0] = new class_1799(class_1802.field_63387);
        game.mc.tick();
        Thread.sleep(200);
        game.mc.tick();
        assertEquals(List.of(alex), game.mc.field_1761.attacks);
        Thread.sleep(100);
        game.mc.tick();
        assertEquals(List.of(alex, alex), game.mc.field_1761.attacks);
    }

    @Test
    void autoGgSendsTheConfiguredMessageOnceWhenAnAttackedPlayerDies() throws Exception {
        Game game = new Game();
        game.writeConfig("autogg.text=gg %didplayer% \\u597d\n");
        game.start();
        class_745 alex = game.other("Alex", 2.5, 0.5);
        class_745 steve = game.other("Steve", 9.5, 0.5);
        game.on("AutoGG");
        game.mc.tick();
        game.on("Killaura");
        game.mc.tick();
        alex.health = 0;
        steve.health = 0;
        game.mc.tick();
        game.mc.tick();
        assertEquals(List.of("gg Alex 好"), game.net().chat);
        assertTrue(game.hud().texts.contains("GG gg Alex 好"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void autoGgIgnoresAnAttackOlderThan15Seconds() throws Exception {
        Game game = new Game().start();
        class_745 alex = game.other("Alex", 2.5, 0.5);
        game.on("AutoGG");
        game.mc.tick();
        Field attacked = AutoGGFeature.class.getDeclaredField("attacked");
        attacked.setAccessible(true);
        ((Map<UUID, Long>) attacked.get(null)).put(alex.uuid, System.currentTimeMillis() - 16_000);
        alex.health = 0;
        game.mc.tick();
        assertTrue(game.net().chat.isEmpty());
    }
}
