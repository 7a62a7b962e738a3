package valvivel.prov16.features;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_745;
import net.minecraft.class_746;

public class EspFeature extends Feature {
    private final List<EspPlayerInfo> playerInfos = new ArrayList<>();

    public EspFeature() {
        super("esp");
    }

    @Override
    public void onTick(class_310 client) {
        // 清除列表当功能被关闭时
        if (!isEnabled() && !playerInfos.isEmpty()) {
            playerInfos.clear();
        }
    }

    public List<EspPlayerInfo> getPlayerInfos() {
        // 每次获取时重新填充列表（因为实体可能移动了）
        playerInfos.clear();
        
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return playerInfos;
        }

        class_746 player = client.field_1724;
        for (class_1657 other : client.field_1687.method_18456()) {
            if (other == player || !(other instanceof class_745)) continue;

            double distance = player.method_5739(other);
            if (distance > 64) continue;

            float health = other.method_6032();
            float maxHealth = other.method_6063();

            playerInfos.add(new EspPlayerInfo(
                other.method_5477().getString(),
                distance,
                health,
                maxHealth
            ));
        }

        // 按距离从近到远排序
        playerInfos.sort((a, b) -> Double.compare(a.distance, b.distance));
        return playerInfos;
    }

    public static class EspPlayerInfo {
        public final String name;
        public final double distance;
        public final float health;
        public final float maxHealth;

        public EspPlayerInfo(String name, double distance, float health, float maxHealth) {
            this.name = name;
            this.distance = distance;
            this.health = health;
            this.maxHealth = maxHealth;
        }
    }
}
