package valvivel.prov16.features;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class KillauraFeature extends Feature {

    private static final double RANGE = 4.5;
    private static final long ATTACK_DELAY = 180; // ms, ~5.5 CPS
    private long lastAttackTime = 0;

    public KillauraFeature() {
        super("Killaura");
    }

    @Override
    public void onTick(class_310 mc) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;

        long now = System.currentTimeMillis();
        if (now - lastAttackTime < ATTACK_DELAY) return;

        class_1309 target = findTarget(mc);
        if (target == null) return;

        rotateTo(mc.field_1724, target);
        mc.field_1761.method_2918(mc.field_1724, target);
        AutoGGFeature.noteAttack(target.method_5667());
        mc.field_1724.method_6104(mc.field_1724.method_6058());
        lastAttackTime = now;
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
        double yaw = Math.toDegrees(Math.atan2(diff.field_1350, diff.field_1352)) - 90;
        double pitch = -Math.toDegrees(Math.atan2(diff.field_1351,
                Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350)));
        player.method_36456((float) yaw);
        player.method_36457((float) pitch);
    }
}
