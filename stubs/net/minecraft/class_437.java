// Stand-in for Minecraft's screen (not the game): size, input defaults and the panorama background.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    }

    /**
     * Returns false without handing the click to any child element, unlike Minecraft's screen,
     * which forwards it to its children.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    /** The panorama, here a plain sky gradient. */
    public void method_57728(class_332 graphics, float delta) {
        if (ModLoader.inject(class_437.class, "method_57728", "HEAD", graphics, delta)) return;
        graphics.method_25296(0, 0, field_22789, field_22790, 0xFF4A7FC0, 0xFFB8D8F0);
    }
}
