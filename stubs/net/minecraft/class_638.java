// Stand-in for Minecraft's client world (not the game): blocks by position and the entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 {
    private final Map<class_2338, BlockState> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final int bottomY;

    /**
     * The bottom height is simply the number given here, whereas Minecraft derives it from the
     * dimension's settings.
     */
    public class_638(int bottomY) {
        this.bottomY = bottomY;
    }

    public void setBlock(class_2338 pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void addEntity(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public BlockState method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p) players.add(p);
        }
        return players;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && e.method_5829().intersects(box) && predicate.test(e)) found.add(e);
        }
        return found;
    }

    public int method_31607() {
        return bottomY;
    }
}
