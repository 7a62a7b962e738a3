// Stand-in for Minecraft's sound manager (not the game): counts requests to stop all sounds.
package net.minecraft;

public class SoundManager {
    public int stops;

    public void method_4859() {
        stops++;
    }
}
