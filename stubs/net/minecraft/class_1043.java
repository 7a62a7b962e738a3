// Stand-in for Minecraft's image-backed texture (not the game): what is drawn is what was uploaded.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.function.Supplier;

public class class_1043 {
    private class_1011 image;
    BufferedImage uploaded;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.image = image;
        method_4524();
    }

    public void method_4526(class_1011 image) {
        this.image = image;
    }

    public void method_4524() {
        uploaded = image.image;
    }
}
