package valvivel.prov16.features;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_745;

import valvivel.prov16.ValviVelProV16;
import valvivel.prov16.config.ModConfig;

public class AutoGGFeature extends Feature {
    private static final long ATTACK_WINDOW = 15_000L;

    private static final Map<UUID, Long> attacked = new HashMap<>();

    private final Map<UUID, Float> lastHealth = new HashMap<>();
    private final Map<UUID, Boolean> lastAlive = new HashMap<>();

    private class_638 trackedWorld;

    public AutoGGFeature() {
        super("AutoGG");
    }

    public static void noteAttack(UUID targetUuid) {
        if (targetUuid == null) return;
        attacked.put(targetUuid, System.currentTimeMillis());
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null || client.method_1562() == null) {
            trackedWorld = null;
            lastHealth.clear();
            lastAlive.clear();
            return;
        }

        if (trackedWorld != client.field_1687) {
            trackedWorld = client.field_1687;
            lastHealth.clear();
            lastAlive.clear();
            attacked.clear();
        }

        long now = System.currentTimeMillis();
        attacked.entrySet().removeIf(e -> (now - e.getValue()) > ATTACK_WINDOW);

        Set<UUID> seen = new HashSet<>();
        for (class_1657 p : client.field_1687.method_18456()) {
            if (p == client.field_1724) continue;
            if (!(p instanceof class_745)) continue;

            UUID id = p.method_5667();
            seen.add(id);

            float health = p.method_6032();
            boolean alive = p.method_5805();

            Float prevHealth = lastHealth.get(id);
            Boolean prevAlive = lastAlive.get(id);

            lastHealth.put(id, health);
            lastAlive.put(id, alive);

            boolean killed = (prevHealth != null && prevHealth > 0f && health <= 0f)
                    || (prevAlive != null && prevAlive && !alive);

            if (!killed) continue;
            if (attacked.remove(id) == null) continue;

            send(client, p.method_5477().getString());
        }

        lastHealth.keySet().retainAll(seen);
        lastAlive.keySet().retainAll(seen);
        attacked.keySet().retainAll(seen);
    }

    private void send(class_310 client, String victimName) {
        ValviVelProV16 mod = ValviVelProV16.getInstance();
        if (mod == null) return;

        ModConfig config = mod.getConfig();
        String template = "%didplayer%\u4f60\u5df2\u88abValviVel\u51fb\u8d25\uff01";
        if (config != null) {
            template = config.get("autogg.text", template);
        }

        String msg = template.replace("%didplayer%", victimName);
        client.method_1562().method_45729(msg);
        mod.getNotificationManager().show("\u00a76\u00a7lGG \u00a7r" + msg, 0xFFFFA500, 3000);
    }
}
