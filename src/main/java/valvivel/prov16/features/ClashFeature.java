package valvivel.prov16.features;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_745;
import net.minecraft.class_746;

public class ClashFeature extends Feature {
    private static final long ROLLBACK_DELAY = 1000L;
    private static final double VOID_MARGIN = 8.0;
    private static final double FALL_MARGIN = 16.0;
    private static final double WALL_DISTANCE = 3.0;
    private static final int AIR_SCAN = 32;

    private boolean hasSafePosition = false;
    private double safeX;
    private double safeY;
    private double safeZ;
    private long lastRollback = 0L;

    public ClashFeature() {
        super("Clash");
    }

    @Override
    public void onDisable() {
        hasSafePosition = false;
        lastRollback = 0L;
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        class_746 player = client.field_1724;
        double y = player.method_23318();
        
        if (player.method_24828() && hasBlockBelow(client, player)) {
            safeX = player.method_23317();
            safeY = y;
            safeZ = player.method_23321();
            hasSafePosition = true;
        }
        
        if (!isDangerous(client, player, y)) {
            return;
        }
        
        long now = System.currentTimeMillis();
        if ((now - lastRollback) < ROLLBACK_DELAY) {
            return;
        }
        
        lastRollback = now;
        
        double resetX = hasSafePosition ? safeX : Math.floor(player.method_23317());
        double resetY = hasSafePosition ? safeY : Math.floor(player.method_23318()) + 1.0;
        double resetZ = hasSafePosition ? safeZ : Math.floor(player.method_23321());
        
        player.method_18799(new class_243(0.0, 0.0, 0.0));
        
        player.field_3944.method_52787(
                new class_2828.class_2829(resetX, resetY, resetZ, true, false)
        );
        player.method_5814(resetX, resetY, resetZ);
    }

    private boolean isDangerous(class_310 client, class_746 player, double y) {
        if (y <= client.field_1687.method_31607() + VOID_MARGIN) {
            return true;
        }
        
        if (!player.method_24828() && hasSafePosition) {
            if (y < (safeY - FALL_MARGIN) && isAirColumn(client, player, AIR_SCAN)) {
                return true;
            }
        }
        
        class_1297 target = nearestTarget(client, player);
        return target != null && player.method_5739(target) < WALL_DISTANCE && !player.method_6057(target);
    }

    private boolean hasBlockBelow(class_310 client, class_746 player) {
        class_2338 below = new class_2338(
                (int) Math.floor(player.method_23317()),
                (int) Math.floor(player.method_23318()) - 1,
                (int) Math.floor(player.method_23321())
        );
        return !client.field_1687.method_8320(below).method_26215();
    }

    private boolean isAirColumn(class_310 client, class_746 player, int depth) {
        int x = (int) Math.floor(player.method_23317());
        int y = (int) Math.floor(player.method_23318());
        int z = (int) Math.floor(player.method_23321());
        
        for (int i = 1; i <= depth; i++) {
            if (!client.field_1687.method_8320(new class_2338(x, y - i, z)).method_26215()) {
                return false;
            }
        }
        return true;
    }

    private class_1297 nearestTarget(class_310 client, class_746 player) {
        class_1657 closest = null;
        double distance = WALL_DISTANCE;
        
        for (class_1657 other : client.field_1687.method_18456()) {
            if (other == player || !(other instanceof class_745)) {
                continue;
            }
            double d = player.method_5739(other);
            if (d < distance) {
                distance = d;
                closest = other;
            }
        }
        return closest;
    }
}
