package valvivel.prov16.features;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class AutoRotateFeature extends Feature {
    private static final double RANGE = 8.0;

    public AutoRotateFeature() {
        super("AutoRotate");
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        class_1297 target = findTarget(client);
        if (target != null) {
            rotateTo(client.field_1724, target);
        }
    }

    private class_1297 findTarget(class_310 client) {
        class_746 player = client.field_1724;
        class_238 box = player.method_5829().method_1014(RANGE);

        List<class_1297> entities = client.field_1687.method_8333(player, box, e ->
                e instanceof class_1309 && e.method_5805() && e != player &&
                        !(e instanceof class_1657 && ((class_1657) e).method_68878()) &&
                        player.method_5739(e) <= RANGE);

        if (entities.isEmpty()) return null;
        entities.sort(Comparator.comparingDouble(e -> player.method_5739(e)));
        return entities.get(0);
    }

    private void rotateTo(class_746 player, class_1297 target) {
        class_243 eyes = target.method_33571();
        class_243 diff = eyes.method_1020(player.method_33571());
        double yaw = Math.atan2(diff.field_1350, diff.field_1352);
        double pitch = -Math.atan2(diff.field_1351, Math.sqrt(diff.field_1352 * diff.field_1352 + diff.field_1350 * diff.field_1350));

        yaw = Math.toDegrees(yaw) - 90.0;
        pitch = Math.toDegrees(pitch);

        float currentYaw = player.method_36454();
        float currentPitch = player.method_36455();
        float finalYaw = (float) yaw;
        float finalPitch = (float) pitch;

        float yawDiff = finalYaw - currentYaw;
        float pitchDiff = finalPitch - currentPitch;

        while (yawDiff > 180) yawDiff -= 360;
        while (yawDiff < -180) yawDiff += 360;

        player.method_36456(currentYaw + yawDiff * 0.3f);
        player.method_36457(currentPitch + pitchDiff * 0.3f);
    }
}
