// Stand-in for Minecraft's render pipelines (not the game): the one the mod names.
package net.minecraft;

public final class class_10799 {
    public static final Object field_56883 = "gui_textured";
}
