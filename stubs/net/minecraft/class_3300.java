// Stand-in for Minecraft's resource manager (not the game): reads assets/<namespace>/<path>
// from a class loader.
package net.minecraft;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3300 {
    private final ClassLoader loader;

    public class_3300(ClassLoader loader) {
        this.loader = loader;
    }

    public List<class_3298> method_14489(class_2960 id) throws IOException {
        List<class_3298> found = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("assets/" + id.namespace() + "/" + id.path()))) {
            found.add(new class_3298(url));
        }
        return found;
    }
}
