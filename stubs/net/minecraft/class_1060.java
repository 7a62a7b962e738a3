// Stand-in for Minecraft's texture manager (not the game): textures by identifier.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    BufferedImage image(class_2960 id) {
        return textures.get(id).uploaded;
    }
}
