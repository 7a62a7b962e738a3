// Stand-in for Minecraft's living entity (not the game): health, equipment, hand and sight.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public float maxHealth = 20;
    /** Hand swings the mod asked for. */
    public int swings;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_1324 movementSpeed = new class_1324(0.1);

    public class_1309(String name) {
        super(name);
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1268 method_6058() {
        return class_1268.field_5808;
    }

    public void method_6104(class_1268 hand) {
        swings++;
    }

    /**
     * Any other attribute gives null here; Minecraft's living entity also holds others, such as
     * max health.
     */
    public class_1324 method_5996(class_5134 attribute) {
        return attribute == class_5134.field_23719 ? movementSpeed : null;
    }

    /** True when no block of the world stands between the two eyes. */
    public boolean method_6057(class_1297 other) {
        class_243 from = method_33571();
        class_243 diff = other.method_33571().method_1020(from);
        // The check samples the line every tenth of a block and counts any non-air block as
        // blocking, where Minecraft traces block shapes.
        int steps = (int) Math.ceil(Math.sqrt(diff.field_1352 * diff.field_1352
                + diff.field_1351 * diff.field_1351 + diff.field_1350 * diff.field_1350) * 10);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2338 pos = class_2338.method_49637(from.field_1352 + diff.field_1352 * t,
                    from.field_1351 + diff.field_1351 * t, from.field_1350 + diff.field_1350 * t);
            if (!world.method_8320(pos).method_26215()) return false;
        }
        return true;
    }
}
