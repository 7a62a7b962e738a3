// Stand-in for Minecraft's player avatar drawer (not the game): a square in the skin's colour.
package net.minecraft;

public final class class_7532 {
    public static void method_52722(class_332 graphics, int skin, int x, int y, int size) {
        graphics.method_25294(x, y, x + size, y + size, skin);
    }
}
