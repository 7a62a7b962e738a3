package valvivel.prov16.features;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

import valvivel.prov16.ValviVelProV16;
import valvivel.prov16.config.ModConfig;

public class FeatureManager {
    private final List<Feature> features;
    private int currentIndex;
    private final class_304[] toggleBindings;

    public FeatureManager() {
        this.features = new ArrayList<>();
        this.currentIndex = -1;

        // 注册快捷键
        int[] keys = {
                GLFW.GLFW_KEY_K,  // killaura
                GLFW.GLFW_KEY_J,  // tpaura
                GLFW.GLFW_KEY_F,  // fly
                GLFW.GLFW_KEY_R,  // autorotate
                GLFW.GLFW_KEY_B,  // autobridge
                GLFW.GLFW_KEY_G   // spare
        };

        String[] names = {"killaura", "tpaura", "fly", "autorotate", "autobridge", "spare"};

        this.toggleBindings = new class_304[6];
        for (int i = 0; i < 6; i++) {
            toggleBindings[i] = KeyBindingHelper.registerKeyBinding(
                    new class_304(
                            "key.nightclientprov16." + names[i],
                            keys[i],
                         ValviVelProV16.MOD_CATEGORY
                    )
            );
        }
    }

    public void register(Feature feature) {
        features.add(feature);
    }

    public void loadStates(ModConfig config) {
        for (Feature feature : features) {
            feature.setEnabled(config.getFeatureState(feature.getName()));
        }
    }

    public Feature getCurrentFeature() {
        return currentIndex >= 0 && currentIndex < features.size() ?
               features.get(currentIndex) : null;
    }

    public void toggleNext() {
        currentIndex = (currentIndex + 1) % features.size();
    }

    public Feature getFeatureByIndex(int index) {
        if (index >= 0 && index < features.size()) {
            return features.get(index);
        }
        return null;
    }

    public class_304 getToggleBinding(int index) {
        return index >= 0 && index < toggleBindings.length ?
               toggleBindings[index] : toggleBindings[0];
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void tick(class_310 client) {
        for (Feature feature : features) {
            if (feature.isEnabled()) {
                try {
                    feature.onTick(client);
                } catch (Exception e) {
                    // 捕获异常避免影响其他功能
                    e.printStackTrace();
                }
            }
        }
    }
}
