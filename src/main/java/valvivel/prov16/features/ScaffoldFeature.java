package valvivel.prov16.features;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

public class ScaffoldFeature extends Feature {
    private static final int PLACE_DELAY = 50;

    private static final float LOOK_PITCH = 75.0f;

    // Face directions: UP, NORTH, SOUTH, WEST, EAST, DOWN
    private static final class_2350[] DIRECTIONS = {
            class_2350.field_11036, class_2350.field_11043, class_2350.field_11035,
            class_2350.field_11039, class_2350.field_11034, class_2350.field_11033
    };

    // Neighbour offsets paired with DIRECTIONS: place at candidate, click neighbour (candidate - offset)
    // The clicked face points along the offset, back toward the candidate
    private static final int[][] OFFSETS = {
            {0, 1, 0}, {0, 0, -1}, {0, 0, 1},
            {-1, 0, 0}, {1, 0, 0}, {0, -1, 0}
    };

    private long lastPlaceTime = 0;

    public ScaffoldFeature() {
        super("Scaffold");
    }

    @Override
    public void onTick(class_310 mc) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;

        long now = System.currentTimeMillis();
        if (now - lastPlaceTime < PLACE_DELAY) return;

        class_746 player = mc.field_1724;

        int baseX = (int) Math.floor(player.method_23317());
        int baseY = (int) Math.floor(player.method_23318()) - 1;
        int baseZ = (int) Math.floor(player.method_23321());

        int fwdX = 0, fwdZ = 0;
        class_243 vel = player.method_18798();
        double vx = vel.field_1352, vz = vel.field_1350;
        if (Math.sqrt(vx * vx + vz * vz) > 0.05) {
            if (Math.abs(vx) >= Math.abs(vz)) {
                fwdX = vx > 0 ? 1 : -1;
            } else {
                fwdZ = vz > 0 ? 1 : -1;
            }
        }

        if (place(mc, player, baseX, baseY, baseZ, now)) return;
        if (fwdX != 0 || fwdZ != 0) {
            place(mc, player, baseX + fwdX, baseY, baseZ + fwdZ, now);
        }
    }

    private boolean place(class_310 mc, class_746 player,
                          int targetX, int targetY, int targetZ, long now) {
        class_2338 targetPos = new class_2338(targetX, targetY, targetZ);
        if (!mc.field_1687.method_8320(targetPos).method_26215()) return false;

        int hitIdx = -1;
        int clickX = 0, clickY = 0, clickZ = 0;
        for (int i = 0; i < 6; i++) {
            int[] o = OFFSETS[i];
            int nx = targetX - o[0];
            int ny = targetY - o[1];
            int nz = targetZ - o[2];
            if (!mc.field_1687.method_8320(new class_2338(nx, ny, nz)).method_26215()) {
                hitIdx = i;
                clickX = nx;
                clickY = ny;
                clickZ = nz;
                break;
            }
        }
        if (hitIdx < 0) return false;

        class_1661 inv = player.method_31548();
        int blockSlot = findBlockSlot(inv);
        if (blockSlot < 0) return false;

        int prevSlot = inv.method_67532();
        inv.method_61496(blockSlot);

        int[] o = OFFSETS[hitIdx];
        player.method_36457(LOOK_PITCH);
        if (o[0] != 0 || o[2] != 0) {
            player.method_36456((float) Math.toDegrees(Math.atan2(-o[0], o[2])));
        }

        class_243 hitPos = new class_243(
                clickX + 0.5 + o[0] * 0.5,
                clickY + 0.5 + o[1] * 0.5,
                clickZ + 0.5 + o[2] * 0.5
        );
        class_3965 hit = new class_3965(hitPos, DIRECTIONS[hitIdx],
                new class_2338(clickX, clickY, clickZ), false);

        mc.field_1761.method_2896(player, class_1268.field_5808, hit);
        player.method_6104(class_1268.field_5808);

        if (prevSlot >= 0 && prevSlot < 9) {
            inv.method_61496(prevSlot);
        }

        lastPlaceTime = now;
        return true;
    }

    private int findBlockSlot(class_1661 inv) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack != null && !stack.method_7960() && stack.method_7909() instanceof class_1747) {
                return i;
            }
        }
        return -1;
    }
}
