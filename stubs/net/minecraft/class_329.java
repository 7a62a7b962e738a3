// Stand-in for Minecraft's in-game HUD (not the game): the hotbar items, and the hook points
// that the loader joins mixin handlers to.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_329 {
    public void render(class_332 graphics, class_9779 tickCounter) {
        renderHotbar(graphics, tickCounter);
        ModLoader.inject(class_329.class, "render", "TAIL", graphics, tickCounter);
    }

    private void renderHotbar(class_332 graphics, class_9779 tickCounter) {
        class_746 player = class_310.method_1551().field_1724;
        for (int i = 0; player != null && i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                graphics.method_51427(stack, graphics.method_51421() / 2 - 88 + i * 20, graphics.method_51443() - 19);
            }
        }
        ModLoader.inject(class_329.class, "renderHotbar", "TAIL", graphics, tickCounter);
    }
}
