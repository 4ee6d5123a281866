// Stand-in for Fabric API's KeyBindingHelper: registers a key binding with the stand-in game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.REGISTERED.put(binding.method_1431(), binding);
        return binding;
    }
}
