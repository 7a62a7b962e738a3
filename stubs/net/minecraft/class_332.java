// Stand-in for Minecraft's draw context (not the game's renderer): paints onto an image with
// Java2D, so that what the mod draws can be saved and looked at.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public final BufferedImage image;
    /** Every text drawn, formatting codes left out. */
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(class_327.FONT);
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    /**
     * Transforms made on this stack do not move what is drawn here, unlike Minecraft, where they
     * apply to later drawing.
     */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        g.setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        String plain = class_327.plain(text);
        texts.add(plain);
        if (shadow) {
            g.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            g.drawString(plain, x + 1, y + 9);
        }
        g.setColor(new Color(color, true));
        g.drawString(plain, x, y + 8);
        return x + font.method_1727(text);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return method_51433(font, text.getString(), x, y, color, true);
    }

    /** Draws a region of a registered texture, scaled to the given size. */
    public void method_25302(Object pipeline, class_2960 id, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage texture = class_310.method_1551().method_1531().image(id);
        double sx = (double) texture.getWidth() / textureWidth, sy = (double) texture.getHeight() / textureHeight;
        g.drawImage(texture, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                (int) ((u + regionWidth) * sx), (int) ((v + regionHeight) * sy), null);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // The clip is replaced here, and method_44380 removes it outright. Minecraft keeps a
        // stack, intersecting each new scissor with the one before and restoring it on disable.
        g.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        g.setClip(null);
    }

    /** An item, here a square in the item's colour. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x + 2, y + 2, x + 14, y + 14, stack.method_7909().color);
    }
}
