// Stand-in for Minecraft's interaction manager (not the game): records attacks and block uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<class_1297> attacks = new ArrayList<>();
    public final List<class_3965> interactions = new ArrayList<>();

    public void method_2918(class_1657 player, class_1297 target) {
        attacks.add(target);
    }

    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        interactions.add(hit);
    }
}
