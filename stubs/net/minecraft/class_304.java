// Stand-in for Minecraft's key binding (not the game): counts presses of its key.
package net.minecraft;

public class class_304 {
    public final String id;
    private final int code;
    private int presses;
    private boolean held;

    /**
     * The category is ignored here; Minecraft's binding keeps it.
     */
    public class_304(String id, int code, class_11900 category) {
        this.id = id;
        this.code = code;
    }

    void key(int pressed, boolean down) {
        if (pressed != code) return;
        held = down;
        if (down) presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean method_1434() {
        return held;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
