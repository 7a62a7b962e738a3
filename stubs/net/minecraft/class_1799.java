// Stand-in for Minecraft's item stack (not the game).
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final Item item;

    public class_1799(Item item) {
        this.item = item;
    }

    public Item method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null;
    }
}
