// Stand-in for Minecraft's item renderer (not the game).
package net.minecraft;

public class class_918 {
}
