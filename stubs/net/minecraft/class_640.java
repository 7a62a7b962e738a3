// Stand-in for Minecraft's player list entry (not the game).
package net.minecraft;

public record class_640(int latency) {
    public int method_2959() {
        return latency;
    }
}
