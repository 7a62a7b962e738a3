// Stand-in for Minecraft's hands (not the game).
package net.minecraft;

public enum class_1268 {
    field_5808
}
