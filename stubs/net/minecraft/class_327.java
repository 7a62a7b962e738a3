// Stand-in for Minecraft's text renderer (not the game): measures text in a Java2D font.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);

    /** Width of the text as drawn, formatting codes left out. */
    public int method_1727(String text) {
        return (int) Math.ceil(FONT.getStringBounds(plain(text), CONTEXT).getWidth());
    }

    static String plain(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
