/*
 * Draws a panel near the top-left of the HUD listing the players held by the feature named
 * PlayerInfo, only when that feature exists and is enabled and the client player and world are
 * present. render does these checks and hands the list to renderList, which sizes the panel to the
 * rows that fit on screen and, per row, draws an avatar, the name, a colored health bar, a
 * distance and health line, and a row of equipment icons. findFeature looks the feature up by name
 * on each call.
 */
package valvivel.prov16.ui;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7532;

import valvivel.prov16.ValviVelProV16;
import valvivel.prov16.features.Feature;
import valvivel.prov16.features.PlayerInfoFeature;
import valvivel.prov16.i18n.I18n;

/**
 * PlayerInfo HUD 渲染器
 * - 左上角紧凑半透明面板
 * - 每个玩家：头像 + 名字 + 血量
 * - 装备栏：一行小图标
 */
public final class PlayerInfoRenderer {

    private PlayerInfoRenderer() {}

    // ===== 配置 =====
    private static final int PANEL_X    = 8;
    private static final int PANEL_Y    = 30;
    private static final int PANEL_W    = 190;
    private static final int HEADER_H   = 16;
    private static final int ROW_H      = 64;
    private static final int ROW_INNER  = 60;   // 实际渲染高度(留间隙)
    private static final int AVATAR     = 32;

    // 颜色
    private static final int ORANGE   = 0xFFFFA500;
    private static final int PANEL_BG = 0xB0000000;
    private static final int ROW_BG   = 0x50000000;
    private static final int SLOT_BG  = 0xAAAAAAAA;

    /**
     * Five slots drawn left to right, each a 16-pixel box at a 17-pixel step.
     */
    private static final class_1304[] EQUIP_SLOTS = {
        class_1304.field_6173, class_1304.field_6169,
        class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    public static void render(class_332 graphics) {
        ValviVelProV16 mod = ValviVelProV16.getInstance();
        if (mod == null) return;

        Feature feature = findFeature(mod, "PlayerInfo");
        if (feature == null || !feature.isEnabled()) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        // The feature found under the name PlayerInfo is cast to PlayerInfoFeature to read its
        // list.
        List<PlayerInfoFeature.PlayerInfo> list =
            ((PlayerInfoFeature) feature).getPlayerInfos();
        if (list.isEmpty()) return;

        renderList(graphics, mc, list);
    }

    private static void renderList(class_332 graphics, class_310 mc,
                                   List<PlayerInfoFeature.PlayerInfo> list) {
        class_327 font = mc.field_1772;
        int screenHeight = graphics.method_51443(); // 窗口高度
        // Rows are capped by list size and by what fits below the panel top with an 8-pixel
        // margin. Example: height 270 gives (270-30-8)/64=3, so 5 players show as 3 rows and the
        // panel is 16+3*64+6=214 tall.
        int maxRows = Math.max(1, Math.min(list.size(),
            (screenHeight - PANEL_Y - 8) / ROW_H));

        int panelH = HEADER_H + maxRows * ROW_H + 6;
        // 半透明圆角面板
        HudRenderer.fillRoundedRect(graphics, PANEL_X, PANEL_Y, PANEL_W, panelH, 6, PANEL_BG);

        // 标题
        String title = "\u00A76\u00A7l" + I18n.get("playerinfo.list");
        graphics.method_51433(font, title, PANEL_X + 8, PANEL_Y + 4, ORANGE, false);

        int rowStart = PANEL_Y + HEADER_H;

        for (int i = 0; i < maxRows; i++) {
            PlayerInfoFeature.PlayerInfo info = list.get(i);
            int rowY = rowStart + i * ROW_H;

            // 行背景 (比面板窄，留间隙)
            HudRenderer.fillRoundedRect(graphics, PANEL_X + 4, rowY,
                PANEL_W - 8, ROW_INNER, 6, ROW_BG);
            // A 2-pixel orange stripe along the row's left edge, drawn over the row background.
            graphics.method_25294(PANEL_X + 4, rowY, PANEL_X + 6, rowY + ROW_INNER, ORANGE);

            int ax = PANEL_X + 10;
            // Centers the 32-pixel avatar in the 60-pixel row, 14 pixels down.
            int ay = rowY + (ROW_INNER - AVATAR) / 2;

            // 头像框
            if (info.entity != null) {
                graphics.method_25294(ax, ay, ax + AVATAR, ay + AVATAR, SLOT_BG);
                class_7532.method_52722(
                    graphics, info.entity.method_52814(), ax, ay, AVATAR);
            }

            // === 信息列 ===
            int infoX = ax + AVATAR + 8;
            int infoEnd = PANEL_X + PANEL_W - 12;
            int infoW = infoEnd - infoX;

            // 名字
            graphics.method_51433(font, info.name, infoX, rowY + 4, 0xFFFFFFFF, false);

            // 血条
            int barY = rowY + 17;
            graphics.method_25294(infoX, barY, infoEnd, barY + 4, 0xFF333333);
            // Fraction clamped to 0..1, and 0 when maxHealth is not positive so it is never
            // divided by. Example: 14 of 20 gives 0.7; infoW is 186-58=128, so the bar fills 89
            // pixels in orange. Exactly 0.6 gives yellow and exactly 0.3 red, since the tests are
            // strict.
            float pct = Math.max(0, Math.min(1, info.maxHealth <= 0 ? 0 : info.health / info.maxHealth));
            int fill = (int)(infoW * pct);
            int hc = pct > 0.6f ? ORANGE : (pct > 0.3f ? 0xFFFFFF00 : 0xFFFF0000);
            graphics.method_25294(infoX, barY, infoX + fill, barY + 4, hc);

            // 距离+血量文字
            String hpTxt = String.format("%.0f/%.0f", info.health, info.maxHealth);
            String line2 = I18n.get("esp.distance") + ": \u00A7f"
                + String.format("%.1f", info.distance)
                + "   " + I18n.get("esp.health") + ": \u00A7f" + hpTxt;
            graphics.method_51433(font, line2, infoX, rowY + 25, 0xFFFFFFFF, false);

            // 装备
            for (int s = 0; s < EQUIP_SLOTS.length; s++) {
                int ex = infoX + s * 17;
                graphics.method_25294(ex, rowY + 40, ex + 16, rowY + 56, SLOT_BG);
                // Frames are still drawn when the entity is null or the slot is empty.
                class_1799 stack = info.entity == null ? null : info.entity.method_6118(EQUIP_SLOTS[s]);
                if (stack != null && !stack.method_7960()) {
                    graphics.method_51427(stack, ex, rowY + 40);
                }
            }
        }
    }

    // ===== 工具 =====
    private static Feature findFeature(ValviVelProV16 mod, String name) {
        // Linear search returning the first feature whose name matches exactly; null when there is
        // no manager or no match.
        if (mod.getFeatureManager() == null) return null;
        for (Feature f : mod.getFeatureManager().getFeatures())
            if (name.equals(f.getName())) return f;
        return null;
    }
}
