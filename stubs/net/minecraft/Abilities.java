// Stand-in for Minecraft's player abilities (not the game).
package net.minecraft;

public class Abilities {
    public boolean field_7479;
    public boolean field_7478;
    public float flySpeed = 0.05f;

    public void method_7248(float speed) {
        flySpeed = speed;
    }
}
