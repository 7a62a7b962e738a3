package valvivel.prov16.features;

import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class FlyFeature extends Feature {
    private static final double FLY_SPEED = 1.0;
    private boolean wasFlying = false;
    private boolean wasAllowFlying = false;

    public FlyFeature() {
        super("Fly");
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 != null) {
            wasFlying = mc.field_1724.method_31549().field_7479;
            wasAllowFlying = mc.field_1724.method_31549().field_7478;
            // 启用飞行
            mc.field_1724.method_31549().field_7479 = true;
            mc.field_1724.method_31549().field_7478 = true;
            mc.field_1724.method_31549().method_7248((float) FLY_SPEED);
            mc.field_1724.method_7355();
        }
    }

    @Override
    public void onDisable() {
        if (mc.field_1724 != null) {
            // 恢复飞行状态
            mc.field_1724.method_31549().field_7479 = wasFlying;
            mc.field_1724.method_31549().field_7478 = wasAllowFlying;
            mc.field_1724.method_31549().method_7248(0.05f); // 默认速度
            mc.field_1724.method_7355();
        }
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null) return;

        class_746 player = client.field_1724;
        
        // 确保飞行能力保持启用
        if (!player.method_31549().field_7479) {
            player.method_31549().field_7479 = true;
            player.method_31549().field_7478 = true;
            player.method_7355();
        }

        // 设置飞行速度
        player.method_31549().method_7248((float) FLY_SPEED);

        // 上下移动控制
        double yVelocity = 0;
        if (client.field_1690.field_1903.method_1434()) {
            yVelocity = 0.5; // 上升
        }
        if (client.field_1690.field_1832.method_1434()) {
            yVelocity = -0.5; // 下降
        }

        // 应用垂直速度
        player.method_18800(player.method_18798().field_1352, yVelocity, player.method_18798().field_1350);
        
        // 发送着地状态移动包
        player.field_3944.method_52787(new class_2828.class_5911(true, false));
    }
}
