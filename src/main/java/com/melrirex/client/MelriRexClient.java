/*
 * Client-side setup. It loads saved settings before anything else, then registers a key for the
 * settings screen. On every client tick it handles that key and then advances the container close
 * animation.
 */
package com.melrirex.client;

import com.melrirex.client.animation.ContainerAnimationHelper;
import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.gui.GlideConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class MelriRexClient implements ClientModInitializer {

	private static class_304 openConfigKey;

	@Override
	public void onInitializeClient() {
		ConfigManager.load();

		// Register keybind (unbound by default)
		openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.melrirex.open_config",
				class_3675.class_307.field_1668,
				-1,
				class_304.class_11900.field_62556
		));

		// Runs after each client tick. The loop keeps calling method_1436 until it returns false,
		// and the settings screen opens only while field_1755 holds no screen.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (openConfigKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(new GlideConfigScreen(null));
				}
			}
			ContainerAnimationHelper.tickCloseAnimation(client);
		});
	}

	/**
	 * Unlike the key handler, this passes the current field_1755 screen to GlideConfigScreen
	 * instead of null.
	 */
	public static void openConfig(class_310 client) {
		client.method_1507(new GlideConfigScreen(client.field_1755));
	}
}
