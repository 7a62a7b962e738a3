// Stand-in for Minecraft's player movement packets (not the game).
package net.minecraft;

public interface class_2828 {
    record class_2829(double x, double y, double z, boolean onGround, boolean horizontalCollision)
            implements class_2828 {
    }

    record class_5911(boolean onGround, boolean horizontalCollision) implements class_2828 {
    }
}
