/*
 * Common-side entry point: defines the mod id that names the shared logger, and logs one line when
 * initialized.
 */
package com.melrirex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MelriRex implements ModInitializer {
	public static final String MOD_ID = "melrirex";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("MelriRex initialized");
	}
}
