/*
 * Hooks the start of class_1309's method_6078 so that, while TickVars.deathMsgs is on, a
 * class_11891 entity's text from method_6066().method_5548() is passed to method_43514 through
 * method_8503().method_3760().
 */
package ca.valvirel.expandedmannequins.mixin;

import ca.valvirel.expandedmannequins.common.TickVars;

import net.minecraft.class_11891;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

//Sending Mannequins death messages
@Mixin(class_1309.class)
public abstract class MannequinDeathMessages {

    /**
     * Injected at HEAD, so this runs before any of method_6078's own body.
     */
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // Mixin code is typed as this abstract class, but at runtime it is the class_1309
        // instance, hence the double cast.
        class_1309 entity = (class_1309) (Object) this;
        // The flag is read on every call, so changing it takes effect on the next call.
        if (!TickVars.deathMsgs) return;
        if (entity.method_73183().method_8608()) return;
        if(entity instanceof class_11891) {
            class_2561 deathMessage = entity.method_6066().method_5548();
            entity.method_73183().method_8503()
                    .method_3760()
                    .method_43514(deathMessage, false);
        }
    }

}
