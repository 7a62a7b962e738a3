// Stand-in for Minecraft's player (not the game): abilities, hotbar, spectator flag and skin.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean spectator;
    private final Abilities abilities = new Abilities();
    private final class_1661 inventory = new class_1661();

    public class_1657(String name) {
        super(name);
    }

    public Abilities method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_68878() {
        return spectator;
    }

    /** The skin, here one ARGB colour taken from the UUID. */
    public int method_52814() {
        return 0xFF000000 | uuid.hashCode();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.method_67532()) : super.method_6118(slot);
    }
}
