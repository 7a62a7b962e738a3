package valvivel.prov16.features;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_745;

public class PlayerInfoFeature extends Feature {

    private final List<PlayerInfo> playerInfos = new ArrayList<>();

    public PlayerInfoFeature() {
        super("PlayerInfo");
    }

    @Override
    public void onTick(class_310 mc) {
        // Nothing to do here; gathering happens in getPlayerInfos
    }

    public List<PlayerInfo> getPlayerInfos() {
        // Gather and return list of nearby players with info
        playerInfos.clear();
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return playerInfos;
        for (Object o : mc.field_1687.method_18456()) {
            if (!(o instanceof class_745 p)) continue;
            if (o == mc.field_1724) continue;
            double dist = mc.field_1724.method_5739(p);
            if (dist > 64) continue;
            playerInfos.add(new PlayerInfo(p, p.method_5477().getString(), dist, p.method_6032(), p.method_6063()));
        }
        // Sort by distance ascending
        playerInfos.sort((a, b) -> Double.compare(a.distance, b.distance));
        return playerInfos;
    }

    public static class PlayerInfo {
        public final class_745 entity;
        public final String name;
        public final double distance;
        public final float health;
        public final float maxHealth;

        public PlayerInfo(class_745 entity, String name, double distance, float health, float maxHealth) {
            this.entity = entity;
            this.name = name;
            this.distance = distance;
            this.health = health;
            this.maxHealth = maxHealth;
        }
    }
}
