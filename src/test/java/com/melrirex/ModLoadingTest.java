package com.melrirex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;

class ModLoadingTest extends GameTest {

    @Test
    void mainEntrypointLogsInitialized() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Launcher.runEntrypoints("main");
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("MelriRex initialized"), log.toString());
        assertEquals("game", class_465.class.getClassLoader().getName());
    }
}
