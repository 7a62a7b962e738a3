package valvivel.prov16.ui;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * 圆角 HUD 渲染器
 * - 渲染圆角快捷栏（hotbar）
 * - 使用 fill() 绘制圆角矩形（矩形 + 四角）
 */
public class HudRenderer {

    private static final int HOTBAR_SIZE = 9;
    private static final int SLOT_SIZE = 20;
    private static final int HOTBAR_X = 91; // 距屏幕中心的水平偏移
    private static final int HOTBAR_Y = 22; // 底部常量

    /**
     * 渲染自定义圆角快捷栏
     */
    public static void renderRoundedHotbar(class_332 graphics) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        int screenWidth = graphics.method_51421();
        int screenHeight = graphics.method_51443();
        // The nine 20 px slots span 180 px, so the bar runs from center−91 to center+89. For
        // example, width 854 gives 336 to 516.
        int startX = screenWidth / 2 - HOTBAR_X;
        int startY = screenHeight - HOTBAR_Y;

        graphics.method_51448().pushMatrix();

        // 绘制圆角背景
        int bgColor = 0x60000000;
        int slotColor = 0x40FFFFFF;
        int cornerRadius = 4;

        // 整体快捷栏背景
        graphics.method_25294(startX, startY, startX + HOTBAR_SIZE * SLOT_SIZE, startY + SLOT_SIZE, bgColor);

        // 每格背景
        for (int i = 0; i < HOTBAR_SIZE; i++) {
            // Each slot background is inset by 1 px on every side, which leaves a 2 px gap between
            // neighbours.
            int sx = startX + i * SLOT_SIZE + 1;
            int sy = startY + 1;
            fillRoundedRect(graphics, sx, sy, SLOT_SIZE - 2, SLOT_SIZE - 2, cornerRadius, slotColor);
        }

        // 选中格子高亮
        int selected = mc.field_1724.method_31548().method_67532();
        // The highlight covers the full 20 px slot and sits on top of the inset slot background
        // drawn above.
        int selX = startX + selected * SLOT_SIZE;
        fillRoundedRect(graphics, selX, startY, SLOT_SIZE, SLOT_SIZE, cornerRadius, 0x80FFA500);

        graphics.method_51448().popMatrix();
    }

    /**
     * 用 fill 矩形 + 四角模拟圆角矩形
     */
    public static void fillRoundedRect(class_332 g, int x, int y, int w, int h, int r, int color) {
        // A zero or negative size draws nothing.
        if (w <= 0 || h <= 0) return;
        // The radius is clamped to half the shorter side so the two center rectangles never
        // invert. For example, w=18, h=3, r=4 becomes r=1.
        if (r > w / 2) r = w / 2;
        if (r > h / 2) r = h / 2;

        // 中心矩形（去掉四角）
        g.method_25294(x + r, y, x + w - r, y + h, color);
        g.method_25294(x, y + r, x + w, y + h - r, color);

        // 四个圆角
        fillCorner(g, x + r, y + r, r, true, true, color, 0);           // 左上
        fillCorner(g, x + w - r - 1, y + r, r, false, true, color, 0);  // 右上
        fillCorner(g, x + r, y + h - r - 1, r, true, false, color, 0);  // 左下
        fillCorner(g, x + w - r - 1, y + h - r - 1, r, false, false, color, 0); // 右下
    }

    private static void fillCorner(class_332 g, int cx, int cy, int r, boolean left, boolean top, int fillColor, int cornerColor) {
        // 逐像素处理 r x r 的角区域，圆弧以外的像素用 cornerColor 绘制，以内的用 fillColor
        for (int py = 0; py < r; py++) {
            for (int px = 0; px < r; px++) {
                // px = py = 0 is the outermost pixel of the corner, on every side.
                int sx = left ? (cx - r + px) : (cx + r - px);
                int sy = top ? (cy - r + py) : (cy + r - py);
                // Distances are measured from pixel centers to the grid point (r, r). Pixels
                // farther than r−0.5 get cornerColor, the others fillColor. For example, with r=4
                // the pixel px=py=0 is about 4.95 away, which is more than 3.5, so it gets cornerColor.
                double distX = (px - r + 0.5), distY = (py - r + 0.5);
                if (Math.sqrt(distX * distX + distY * distY) > r - 0.5) {
                    g.method_25294(sx, sy, sx + 1, sy + 1, cornerColor);
                } else {
                    g.method_25294(sx, sy, sx + 1, sy + 1, fillColor);
                }
            }
        }
    }
}
