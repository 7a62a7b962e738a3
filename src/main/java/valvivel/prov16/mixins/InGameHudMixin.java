package valvivel.prov16.mixins;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_9779;

import valvivel.prov16.ValviVelProV16;
import valvivel.prov16.features.EspFeature;
import valvivel.prov16.features.Feature;
import valvivel.prov16.i18n.I18n;
import valvivel.prov16.ui.HudRenderer;
import valvivel.prov16.ui.PlayerInfoRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(at = @At(value = "TAIL"), method = "render")
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        ValviVelProV16 instance = ValviVelProV16.getInstance();

        if (instance != null) {
            // Notifications
            instance.getNotificationManager().render(context, context.method_51421());

            // ESP player info
            renderEspInfo(context);

            // Top-center HUD box
            renderTopBox(context);

            // Player info overlay
            PlayerInfoRenderer.render(context);
        }

        // NEXUS watermark
        String watermark = "§6NEXUS §eB2.0";
        int watermarkWidth = client.field_1772.method_1727(watermark);
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        context.method_51433(client.field_1772, watermark,
            screenWidth - watermarkWidth - 4, screenHeight - 12, 0x55ffffff, false);
    }

    @Inject(at = @At(value = "TAIL"), method = "renderHotbar")
    private void onHotbar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        HudRenderer.renderRoundedHotbar(context);
    }

    @Unique
    private void renderTopBox(class_332 context) {
        class_310 client = class_310.method_1551();
        ValviVelProV16 instance = ValviVelProV16.getInstance();
        if (instance == null || client.field_1724 == null) return;

        int screenWidth = context.method_51421();

        // Collect ON features
        StringBuilder featureList = new StringBuilder();
        for (var feature : instance.getFeatureManager().getFeatures()) {
            if (feature.isEnabled()) {
                if (featureList.length() > 0) featureList.append(" §7| ");
                featureList.append("§a").append(I18n.get("feature." + feature.getName()));
            }
        }

        // Get ping
        int ping = 0;
        if (client.method_1562() != null) {
            class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
            if (entry != null) ping = entry.method_2959();
        }

        // Build content lines
        String pingLine = "§7Ping: §e" + ping + "ms";
        String titleLine = "§6§lNEXUS §eB2.0";
        String featureLine = featureList.length() > 0 ? featureList.toString() : "§7No features active";

        // Calculate box size based on max line width
        int w1 = client.field_1772.method_1727(titleLine);
        int w2 = client.field_1772.method_1727(pingLine);
        int w3 = client.field_1772.method_1727(featureLine);
        int maxW = Math.max(Math.max(w1, w2), w3);
        int padding = 10;
        int boxWidth = maxW + padding * 2;
        int boxHeight = 48;
        int boxX = (screenWidth - boxWidth) / 2;
        int boxY = 6;

        // Draw rounded rectangle (semi-transparent)
        HudRenderer.fillRoundedRect(context, boxX, boxY, boxWidth, boxHeight, 6, 0x88000000);

        // Line 1: NEXUS B2.0 (gold/bold)
        context.method_51433(client.field_1772, titleLine,
            boxX + padding, boxY + 4, 0xffffa500, false);

        // Line 2: Ping (gray)
        context.method_51433(client.field_1772, pingLine,
            boxX + padding, boxY + 18, 0xffcccccc, false);

        // Line 3: Feature list (green if active)
        context.method_51433(client.field_1772, featureLine,
            boxX + padding, boxY + 32, 0xffffffff, false);
    }

    @Unique
    private void renderEspInfo(class_332 context) {
        ValviVelProV16 instance = ValviVelProV16.getInstance();
        if (instance == null) return;

        // Find the ESP feature instance
        Feature espFeature = null;
        for (var f : instance.getFeatureManager().getFeatures()) {
            if ("esp".equals(f.getName())) {
                espFeature = f;
                break;
            }
        }

        if (espFeature == null || !espFeature.isEnabled()) return;
        EspFeature esp = (EspFeature) espFeature;

        List<EspFeature.EspPlayerInfo> infos = esp.getPlayerInfos();
        if (infos.isEmpty()) return;

        class_310 client = class_310.method_1551();
        int screenWidth = context.method_51421();
        int x = screenWidth - 180;
        int y = 30;

        // Background panel
        int panelWidth = 175;
        int panelHeight = 10 + infos.size() * 32;
        context.method_25294(x - 5, y - 5, x + panelWidth, y + panelHeight, 0x88000000);

        // Title
        String title = "§6" + I18n.get("esp.list");
        context.method_51433(client.field_1772, title, x, y, 0xffffaa00, false);
        y += 14;

        for (EspFeature.EspPlayerInfo info : infos) {
            // Player name background
            context.method_25294(x - 3, y, x + panelWidth - 2, y + 28, 0x44000000);

            // Accent line
            context.method_25294(x - 3, y + 1, x - 1, y + 27, 0xffffa500);

            // Name + distance
            String nameStr = info.name + "  §7" + I18n.get("esp.distance") + ": §f" +
                    String.format("%.1f", info.distance);
            context.method_51433(client.field_1772, nameStr, x + 5, y + 2, 0xffffffff, false);

            // Health bar
            float healthPercent = info.health / info.maxHealth;
            int barWidth = 155;
            int barHeight = 4;
            int barX = x + 5;
            int barY = y + 16;

            // HP bar background
            context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xff333333);

            // HP bar fill
            int filledWidth = (int) (barWidth * healthPercent);
            int hpColor;
            if (healthPercent > 0.6) hpColor = 0xff00ff00;
            else if (healthPercent > 0.3) hpColor = 0xffffff00;
            else hpColor = 0xffff0000;
            context.method_25294(barX, barY, barX + filledWidth, barY + barHeight, hpColor);

            // HP text
            String hpText = String.format("%.0f/%.0f", info.health, info.maxHealth);
            context.method_51433(client.field_1772, hpText,
                    barX + barWidth - client.field_1772.method_1727(hpText),
                    barY - 1, 0xffaaaaaa, false);

            y += 30;
        }
    }
}
