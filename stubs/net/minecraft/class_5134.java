// Stand-in for Minecraft's entity attributes (not the game): the one the mod names.
package net.minecraft;

public final class class_5134 {
    /** Movement speed. */
    public static final class_5134 field_23719 = new class_5134();
}
