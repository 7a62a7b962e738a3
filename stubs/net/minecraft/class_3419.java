// Stand-in for Minecraft's sound categories (not the game): the one the mod names.
package net.minecraft;

public enum class_3419 {
    field_15253
}
