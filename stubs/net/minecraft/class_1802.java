// Stand-in for Minecraft's item list (not the game): the mace and the seven spears.
package net.minecraft;

public final class class_1802 {
    public static final Item field_49814 = new Item("mace", 0xFF7A7F8C);
    public static final Item field_63384 = new Item("spear 1", 0xFF9C7A4A);
    public static final Item field_63385 = new Item("spear 2", 0xFF8A8A8A);
    public static final Item field_63386 = new Item("spear 3", 0xFFB0B0B0);
    public static final Item field_63387 = new Item("spear 4", 0xFFE0C040);
    public static final Item field_63388 = new Item("spear 5", 0xFF40D0D0);
    public static final Item field_63389 = new Item("spear 6", 0xFF503C50);
    public static final Item field_63390 = new Item("spear 7", 0xFFD0A060);
}
