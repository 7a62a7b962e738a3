// Stand-in for Minecraft's block state (not the game): air or a solid block.
package net.minecraft;

public final class BlockState {
    public static final BlockState AIR = new BlockState();
    public static final BlockState SOLID = new BlockState();

    public boolean method_26215() {
        return this == AIR;
    }
}
