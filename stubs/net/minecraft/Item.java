// Stand-in for Minecraft's item (not the game): a name and the colour it is drawn in.
package net.minecraft;

public class Item {
    public final String name;
    public final int color;

    public Item(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
