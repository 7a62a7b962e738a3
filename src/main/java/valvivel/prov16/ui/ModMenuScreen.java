/*
 * Draws a centered, scrollable list of features with a language button and an exit button, and
 * handles wheel scrolling and clicks on them. Init places the list top from the screen height and
 * clamps the scroll offset. Each frame draws a video or gradient background, then the rows inside
 * a clip box, and records where the footer buttons went. The click handler repeats the row
 * geometry of the render path and reuses those recorded button positions, so it depends on a frame
 * having been drawn and on both paths keeping the same layout.
 */
package valvivel.prov16.ui;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

import valvivel.prov16.ValviVelProV16;
import valvivel.prov16.features.Feature;
import valvivel.prov16.i18n.I18n;
import valvivel.prov16.media.VideoBackground;

/**
 * 功能菜单界面
 * - 模块列表，可滚动
 * - 点击切换开关
 * - 切换语言按钮
 * - 点击"退出游戏"直接关闭游戏
 */
public class ModMenuScreen extends class_437 {

    // 现代极简配色
    private static final int BG_COLOR_TOP = 0xCC1A1A2E;
    private static final int BG_COLOR_BOT = 0xCC2E1A1A;
    private static final int ITEM_BG      = 0x88000000;
    private static final int ITEM_HOVER   = 0xAA444444;
    private static final int TEXT_COLOR   = 0xFFE0E0E0;
    private static final int ON_COLOR     = 0xFFFFA500;
    private static final int OFF_COLOR   = 0xFFFF4444;
    private static final int EXIT_COLOR   = 0xFFFF5555;
    private static final int ORANGE       = 0xFFFFA500;
    private static final int RADIUS       = 6;

    private static final int ROW_H = 24;
    private static final int ROW_VIS = 22;       // 可见高度略小留出间隙
    /**
     * Top edge of the first row, set in init; it must be assigned before maxRows or clampScroll
     * run, since both read it.
     */
    private int itemStartY;
    /**
     * Written by renderMenu every frame and read by the click handler for hit-testing; until the
     * first frame they stay at 0.
     */
    private int langBtnX, langBtnY;
    private int exitBtnX, exitBtnY;
    private int boxW = 220;
    /**
     * Pixel offset of the list, held by clampScroll between 0 and total row height minus visible
     * height.
     */
    private int scrollOffset = 0;

    public ModMenuScreen() {
        super(class_2561.method_43470("NEXUSClient"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Example: a height of 240 puts the first row at y=40. Clamping again here keeps the
        // offset valid when init runs with a new height.
        itemStartY = this.field_22790 / 2 - 80;
        clampScroll();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partials) {
        boolean videoDrawn = false;
        // Any Throwable from the video path is caught and treated as not drawn, so the gradient is
        // used instead.
        try {
            videoDrawn = VideoBackground.draw(graphics);
        } catch (Throwable t) {
            videoDrawn = false;
        }
        if (!videoDrawn) {
            renderGradientBackground(graphics);
        }
        super.method_25394(graphics, mouseX, mouseY, partials);
        renderMenu(graphics, mouseX, mouseY);
    }

    private void renderGradientBackground(class_332 graphics) {
        graphics.method_25296(0, 0, this.field_22789, this.field_22790, BG_COLOR_TOP, BG_COLOR_BOT);
        // Overlays 2-pixel white stripes every 4 pixels whose alpha falls linearly from 20 at the
        // top toward 0; at half height it is 10.
        for (int y = 0; y < this.field_22790; y += 4) {
            int alpha = (int)(20 * (1.0f - (float) y / this.field_22790));
            int color = (alpha << 24) | 0xFFFFFF;
            graphics.method_25294(0, y, this.field_22789, y + 2, color);
        }
    }

    /** 安全获取特性数量 */
    private int rowCount() {
        ValviVelProV16 mod = ValviVelProV16.getInstance();
        if (mod == null || mod.getFeatureManager() == null) return 0;
        List<Feature> features = mod.getFeatureManager().getFeatures();
        return features == null ? 0 : features.size();
    }

    private int maxRows() {
        // Footer space is a 10-pixel gap, one button height and an 8-pixel margin. Example: height
        // 240 with itemStartY 40 leaves 160 pixels, so 6 rows fit; 10 features show 6 rows, and 0
        // features still yield 1.
        int footerH = 10 + ROW_VIS + 8;
        int avail = this.field_22790 - this.itemStartY - footerH;
        int maxVisible = Math.max(1, avail / ROW_H);
        int count = rowCount();
        if (count < 1) count = 1;
        int vis = Math.min(count, maxVisible);
        return Math.max(1, vis);
    }

    private void clampScroll() {
        int totalH = rowCount() * ROW_H;
        int viewH = maxRows() * ROW_H;
        // With 10 features and 6 visible rows, totalH 240 minus viewH 144 gives a maximum offset
        // of 96.
        int maxScroll = Math.max(0, totalH - viewH);
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        if (scrollOffset < 0) scrollOffset = 0;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double hx, double scroll) {
        if (scroll == 0.0) { return super.method_25401(mouseX, mouseY, hx, scroll); }
        // Clamping before the change covers a height or feature count that shifted since the last
        // clamp. A value of +1.0 lowers the offset by one row (24 pixels), showing earlier rows;
        // 0.5 rounds to 12.
        clampScroll();
        scrollOffset -= (int) Math.round(scroll * ROW_H);
        clampScroll();
        return true; // 已处理
    }

    private void renderMenu(class_332 graphics, int mouseX, int mouseY) {
        ValviVelProV16 mod = ValviVelProV16.getInstance();
        if (mod == null) return;
        class_327 font = this.field_22793;
        int cx = this.field_22789 / 2;
        int boxX = cx - boxW / 2;

        // 标题
        String title = "\u00A76\u00A7lNEXUS \u00A7eB2.0";
        int tw = font.method_1727(title);
        graphics.method_51433(font, title, cx - tw / 2, this.itemStartY - 30, ORANGE, false);

        clampScroll();
        List<Feature> features = mod.getFeatureManager().getFeatures();

        int viewH = maxRows() * ROW_H;
        int clipTop = this.itemStartY;
        int clipBot = this.itemStartY + viewH;
        // Rows are drawn inside a clip box exactly viewH tall, released after the loop, so rows
        // cut by its edges show only partly.
        graphics.method_44379(boxX, clipTop, boxX + boxW, clipBot);

        for (int i = 0; i < features.size(); i++) {
            int y = clipTop + i * ROW_H - scrollOffset;
            // Skips rows wholly above or below the clip box; rows straddling an edge are still
            // drawn and clipped.
            if (y + ROW_VIS < clipTop || y >= clipBot) continue;

            Feature feature = features.get(i);
            boolean hover = mouseX >= boxX && mouseX <= boxX + boxW
                    && mouseY >= y && mouseY <= y + ROW_VIS;

            int bg = hover ? ITEM_HOVER : ITEM_BG;
            HudRenderer.fillRoundedRect(graphics, boxX, y, boxW, ROW_VIS, RADIUS, bg);

            String label = I18n.get("feature." + feature.getName());
            graphics.method_51433(font, label, boxX + 10, y + 6, TEXT_COLOR, false);

            String toggle = feature.isEnabled() ? I18n.get("gui.on") : I18n.get("gui.off");
            int toggleColor = feature.isEnabled() ? ON_COLOR : OFF_COLOR;
            int tw2 = font.method_1727(toggle);
            graphics.method_51433(font, toggle, boxX + boxW - tw2 - 10, y + 6, toggleColor, false);
        }

        graphics.method_44380();

        // The footer sits 10 pixels below the clip box, so it follows the number of visible rows,
        // not the scroll offset.
        int footerY = clipBot + 10;
        // 语言按钮
        langBtnX = boxX + 10;
        langBtnY = footerY;
        // With boxW 220 each button is 100 wide: language spans boxX+10 to boxX+110, exit boxX+110
        // to boxX+210.
        int btnW = (boxW - 20) / 2;
        boolean langHover = mouseX >= langBtnX && mouseX <= langBtnX + btnW
                && mouseY >= langBtnY && mouseY <= langBtnY + ROW_VIS;
        int langBg = langHover ? ITEM_HOVER : ITEM_BG;
        HudRenderer.fillRoundedRect(graphics, langBtnX, langBtnY, btnW, ROW_VIS, RADIUS, langBg);
        String langLabel = I18n.get("gui.language") + ": " + (I18n.getLanguage().equals("zh_cn") ? "中文" : "English");
        int lblW = font.method_1727(langLabel);
        graphics.method_51433(font, langLabel, langBtnX + (btnW - lblW) / 2, langBtnY + 6, 0xFF88CCFF, false);

        // 退出游戏按钮
        exitBtnX = boxX + boxW - 10 - btnW;
        exitBtnY = footerY;
        boolean exitHover = mouseX >= exitBtnX && mouseX <= exitBtnX + btnW
                && mouseY >= exitBtnY && mouseY <= exitBtnY + ROW_VIS;
        int exitBg = exitHover ? 0xAA663333 : 0x88330000;
        HudRenderer.fillRoundedRect(graphics, exitBtnX, exitBtnY, btnW, ROW_VIS, RADIUS, exitBg);
        String exitLabel = "\u00A7c\u2715 " + (I18n.getLanguage().equals("zh_cn") ? "退出游戏" : "Exit");
        int ew = font.method_1727(exitLabel);
        graphics.method_51433(font, exitLabel, exitBtnX + (btnW - ew) / 2, exitBtnY + 6, 0xFFFF6666, false);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean isDoubleClick) {
        ValviVelProV16 mod = ValviVelProV16.getInstance();
        if (mod == null) return super.method_25402(event, isDoubleClick);
        double mx = event.comp_4798(), my = event.comp_4799();
        // Only button 0 is handled here; other buttons, and clicks that hit nothing, go to the
        // parent.
        if (event.comp_4800().comp_4801() == 0) {
            clampScroll();
            int boxX = this.field_22789 / 2 - boxW / 2;
            int clipTop = this.itemStartY;
            int clipBot = this.itemStartY + maxRows() * ROW_H;
            List<Feature> features = mod.getFeatureManager().getFeatures();

            for (int i = 0; i < features.size(); i++) {
                // Same position and visibility test as the render loop; rows are checked before
                // the footer buttons and the first hit returns.
                int y = clipTop + i * ROW_H - scrollOffset;
                if (y + ROW_VIS < clipTop || y >= clipBot) continue;
                if (mx >= boxX && mx <= boxX + boxW && my >= y && my <= y + ROW_VIS) {
                    Feature feature = features.get(i);
                    feature.toggle();
                    // Each toggle writes the new state into the config and saves it at once, one
                    // save per click.
                    mod.getConfig().setFeatureState(feature.getName(), feature.isEnabled());
                    mod.getConfig().save();
                    return true;
                }
            }
            // 语言
            int btnW = (boxW - 20) / 2;
            if (mx >= langBtnX && mx <= langBtnX + btnW
                    && my >= langBtnY && my <= langBtnY + ROW_VIS) {
                I18n.toggleLanguage();
                return true;
            }
            // 退出
            if (mx >= exitBtnX && mx <= exitBtnX + btnW
                    && my >= exitBtnY && my <= exitBtnY + ROW_VIS) {
                // Runs straight from the client singleton, with no confirmation step.
                class_310.method_1551().method_1490();
                return true;
            }
        }
        return super.method_25402(event, isDoubleClick);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
