package valvivel.prov16.features;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_745;

public class PlayerGlowFeature extends Feature {
    /** The players this feature set glowing; only they are cleared on disable. */
    private final Set<class_745> glowed = new HashSet<>();

    public PlayerGlowFeature() { super("PlayerGlow"); }

    @Override
    public void onTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        for (Object o : mc.field_1687.method_18456()) {
            if (!(o instanceof class_745 p)) continue;
            if (o == mc.field_1724 || p.method_5851()) continue;
            p.method_5834(true);
            glowed.add(p);
        }
    }

    @Override
    public void onDisable() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;
        for (Object o : mc.field_1687.method_18456()) {
            if (!(o instanceof class_745 p)) continue;
            if (glowed.contains(p) && p.method_5851()) p.method_5834(false);
        }
        glowed.clear();
    }
}
