// Stand-in for Minecraft's local player (not the game).
package net.minecraft;

public class class_746 extends class_1657 {
    public NetworkHandler field_3944;
    /** Ability updates sent to the server. */
    public int abilityUpdates;

    public class_746(String name) {
        super(name);
    }

    public void method_7355() {
        abilityUpdates++;
    }
}
