package valvivel.prov16.mixins;

import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Empty mixin on the item renderer.
 */
@Mixin(class_918.class)
public class ItemRendererMixin {
}
