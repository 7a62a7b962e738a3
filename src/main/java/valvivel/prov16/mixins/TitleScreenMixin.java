package valvivel.prov16.mixins;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;

import valvivel.prov16.media.VideoBackground;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the custom video background in place of the vanilla panorama while
 * the title screen is open.
 *
 * <p>Hooks the screen's {@code method_57728} background method and is gated on
 * the current screen being the title screen, so other screens are unaffected.
 * Cancels only when a frame was actually drawn, so any failure keeps the
 * vanilla background.
 */
@Mixin(class_437.class)
public class TitleScreenMixin {

    @Inject(method = "method_57728", at = @At("HEAD"), cancellable = true)
    private void nexus$renderVideo(class_332 graphics, float deltaTicks, CallbackInfo ci) {
        try {
            class_310 mc = class_310.method_1551();
            if (mc == null || !(mc.field_1755 instanceof class_442)) return;
            if (VideoBackground.draw(graphics)) {
                ci.cancel();
            }
        } catch (Throwable ignored) {
            // any failure keeps the vanilla panorama
        }
    }
}
