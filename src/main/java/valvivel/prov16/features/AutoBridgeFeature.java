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
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class AutoBridgeFeature extends Feature {
    private long lastPlaceTime = 0;
    private int prevSlot = -1;
    private static final int PLACE_DELAY = 50; // ms

    public AutoBridgeFeature() {
        super("AutoBridge");
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }

        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        class_636 interactionManager = client.field_1761;

        if (!player.method_24828() || player.method_5715()) {
            return;
        }

        // 获取玩家脚下位置
        class_243 playerPos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());
        class_2338 groundPos = class_2338.method_49637(playerPos.field_1352, playerPos.field_1351 - 1, playerPos.field_1350);

        // 如果脚下没有方块，放置方块
        if (world.method_8320(groundPos).method_26215()) {
            long now = System.currentTimeMillis();
            if (now - lastPlaceTime >= PLACE_DELAY) {
                // 查找方块槽位
                class_1661 inventory = player.method_31548();
                int blockSlot = findBlockSlot(inventory);
                
                if (blockSlot != -1) {
                    // 保存原槽位
                    prevSlot = inventory.method_67532();
                    
                    // 切换到方块槽位
                    inventory.method_61496(blockSlot);
                    
                    // 放置方块
                    class_3965 hit = new class_3965(class_243.method_24953(groundPos), class_2350.field_11036, groundPos, false);
                    interactionManager.method_2896(player, class_1268.field_5808, hit);
                    
                    player.method_6104(class_1268.field_5808);
                    
                    // 恢复槽位
                    if (prevSlot >= 0 && prevSlot < 9) {
                        inventory.method_61496(prevSlot);
                    }
                    
                    lastPlaceTime = now;
                }
            }
        }
    }

    private int findBlockSlot(class_1661 inventory) {
        // 优先查找可放置的方块 (BlockItem)
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() instanceof class_1747) {
                return i;
            }
        }
        
        return -1;
    }
}
