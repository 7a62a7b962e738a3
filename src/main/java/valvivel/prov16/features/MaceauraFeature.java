package valvivel.prov16.features;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class MaceauraFeature extends Feature {

    private static final double RANGE = 4.5;
    private static final long ATTACK_DELAY = 180; // ms, ~5.5 CPS matching killaura
    private static final long JUMP_DELAY = 400;   // ms, between jumps
    private static final long PENDING_ATTACK_DELAY = 250; // ms after jump before attack
    private long lastAttackTime = 0;
    private long lastJumpTime = 0;
    private long pendingAttackTime = 0;

    public MaceauraFeature() {
        super("Maceaura");
    }

    @Override
    public void onTick(class_310 mc) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;

        class_746 player = mc.field_1724;
        class_1799 held = player.method_6047();
        if (held == null || held.method_7909() != class_1802.field_49814) return;

        class_1309 target = findTarget(mc);

        if (target == null) {
            pendingAttackTime = 0;
            return;
        }

        long now = System.currentTimeMillis();
        boolean onGround = player.method_24828();
        double vy = player.method_18798().field_1351;

        // Jump when on ground and delay allows
        if (onGround && now - lastJumpTime >= JUMP_DELAY) {
            lastJumpTime = now;
            pendingAttackTime = now + PENDING_ATTACK_DELAY;
            class_243 vel = player.method_18798();
            player.method_18799(new class_243(vel.field_1352, 0.42, vel.field_1350));
        }

        // Attack when falling OR when pending attack time has passed
        boolean falling = !onGround && vy < 0;
        boolean pendingDone = pendingAttackTime != 0 && now >= pendingAttackTime;

        if (falling || pendingDone) {
            if (now - lastAttackTime >= ATTACK_DELAY) {
                rotateTo(player, target);
                mc.field_1761.method_2918(player, target);
                AutoGGFeature.noteAttack(target.method_5667());
                player.method_6104(player.method_6058());
                lastAttackTime = now;
                pendingAttackTime = 0;
            }
        }
    }

    private class_1309 findTarget(class_310 mc) {
        class_746 player = mc.field_1724;
        List<class_1309> entities = mc.field_1687.method_8333(
                player,
                player.method_5829().method_1014(RANGE),
                e -> e instanceof class_1309
                        && e.method_5805()
                        && e != player
                        && !(e instanceof class_1657 && ((class_1657) e).method_68878())
                        && player.method_5739(e) <= RANGE
        ).stream()
                .map(e -> (class_1309) e)
                .collect(Collectors.toList());

        if (entities.isEmpty()) return null;
        entities.sort(Comparator.comparingDouble(player::method_5739));
        return entities.get(0);
    }

    private void rotateTo(class_746 player, class_1297 target) {
        class_243 diff = target.method_33571().method_1020(player.method_33571());
        double yaw = Math.toDegrees(Math.atan2(-diff.field_1352, diff.field_1350));
        double pitch = -Math.toDegrees(Math.atan2(diff.field_1351,
                Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350)));
        player.method_36456((float) yaw);
        player.method_36457((float) pitch);
    }
}
