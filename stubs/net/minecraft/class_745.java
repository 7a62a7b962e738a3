// Stand-in for Minecraft's other players as the client sees them (not the game).
package net.minecraft;

public class class_745 extends class_1657 {
    public class_745(String name) {
        super(name);
    }
}
