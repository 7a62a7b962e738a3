package valvivel.prov16.features;

import net.minecraft.class_310;

public abstract class Feature {
    protected final class_310 mc = class_310.method_1551();
    private final String name;
    private boolean enabled;

    public Feature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // onEnable/onDisable run only when the state really changes
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public abstract void onTick(class_310 client);
}
