// Stand-in for Minecraft's block item (not the game).
package net.minecraft;

public class class_1747 extends Item {
    public class_1747(String name, int color) {
        super(name, color);
    }
}
