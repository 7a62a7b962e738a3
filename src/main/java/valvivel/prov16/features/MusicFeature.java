package valvivel.prov16.features;

import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_7172;

import valvivel.prov16.ValviVelProV16;

/**
 * Mutes music by setting the sound volume option to 0. The previous value is saved
 * (and persisted to the config) before it is zeroed and written back when the
 * feature is turned off.
 */
public class MusicFeature extends Feature {

    private static final double MUTED = 0.0;
    /** Config key the original volume is persisted under (double, 0.0-1.0). */
    private static final String VOLUME_KEY = "music.savedVolume";

    /** Set on enable: the next tick snapshots the current volume before muting. */
    private boolean pendingEnable;
    /** Volume to restore on disable; -1.0 until one has been read this session. */
    private double savedVolume = -1;

    public MusicFeature() { super("Music"); }

    @Override
    public void onEnable() {
        // Deferred to the next tick, which snapshots the volume before muting.
        pendingEnable = true;
    }

    @Override
    public void onDisable() {
        pendingEnable = false;
        // Restore the snapshot, or the persisted config volume if none was read this session.
        var volume = option(class_310.method_1551());
        if (volume != null) volume.method_41748(clamp(savedVolume >= 0 ? savedVolume : configVolume()));
    }

    @Override
    public void onTick(class_310 mc) {
        var volume = option(mc);
        if (volume == null) return;

        if (pendingEnable) {
            pendingEnable = false;
            try {
                // Snapshot the current value and persist it BEFORE zeroing,
                // so it survives a force-close too.
                double val = volume.method_41753();
                // A zero read is the mute kept from a session saved while muted; it never
                // replaces an original that a prior session persisted.
                if (val > MUTED || (val == MUTED && !hasConfigVolume())) {
                    savedVolume = val;
                    var instance = ValviVelProV16.getInstance();
                    if (instance != null && instance.getConfig() != null) {
                        instance.getConfig().set(VOLUME_KEY, String.valueOf(val));
                        instance.getConfig().save();
                    }
                }
            } catch (Throwable ignored) {
                // Fall back to mutating whatever is current below.
            }
            try { mc.method_1538().method_4859(); } catch (Throwable ignored) {}
        }

        try {
            // Keep the volume at zero while enabled; errors are ignored.
            if (volume.method_41753() != MUTED) volume.method_41748(MUTED);
        } catch (Throwable ignored) {}
    }

    /** Volume to fall back to when no snapshot was read this session: the persisted
     *  original if a prior session saved one, otherwise 1.0. */
    private double configVolume() {
        var instance = ValviVelProV16.getInstance();
        if (instance == null || instance.getConfig() == null) return 1.0;
        try { return clamp(Double.parseDouble(instance.getConfig().get(VOLUME_KEY, "1.0"))); }
        catch (NumberFormatException e) { return 1.0; }
    }

    /** Whether a prior session persisted an original volume. */
    private static boolean hasConfigVolume() {
        var instance = ValviVelProV16.getInstance();
        return instance != null && instance.getConfig() != null && instance.getConfig().get(VOLUME_KEY, null) != null;
    }

    /** Clamps to 0.0-1.0; non-finite values fall back to 1.0. */
    private static double clamp(double val) {
        if (!Double.isFinite(val)) return 1.0;
        return Math.max(0.0, Math.min(1.0, val));
    }

    /** The live volume option, or null. */
    private class_7172<Double> option(class_310 mc) {
        if (mc == null) return null;
        try {
            var options = mc.field_1690;
            return options == null ? null : options.method_45578(class_3419.field_15253);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
