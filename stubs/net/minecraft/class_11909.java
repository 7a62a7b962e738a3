// Stand-in for Minecraft's mouse click (not the game): where, and which button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, Button comp_4800) {
    public record Button(int comp_4801) {
    }
}
