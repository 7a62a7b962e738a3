package valvivel.prov16.features;

import net.minecraft.class_1324;
import net.minecraft.class_310;
import net.minecraft.class_5134;

public class SpeedFeature extends Feature {

    private static final double SPEED_BOOST = 0.25;
    private Double originalSpeed;

    public SpeedFeature() {
        super("speed");
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 != null) {
            class_1324 speedAttr = mc.field_1724.method_5996(class_5134.field_23719);
            if (speedAttr != null) {
                originalSpeed = speedAttr.method_6201();
                speedAttr.method_6192(SPEED_BOOST);
            }
        }
    }

    @Override
    public void onDisable() {
        if (mc.field_1724 != null && originalSpeed != null) {
            class_1324 speedAttr = mc.field_1724.method_5996(class_5134.field_23719);
            if (speedAttr != null) {
                speedAttr.method_6192(originalSpeed);
            }
            originalSpeed = null;
        }
    }

    @Override
    public void onTick(class_310 mc) {
        // Nothing to do here
    }
}
