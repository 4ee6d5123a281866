// Stand-in loader hook for JUnit: boots the loader when a test session opens, so tests run inside
// the game class loader (boot makes it the thread's context class loader) and see the game's classes with the mod's mixins applied.
package net.fabricmc.loader.standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class TestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Launcher.boot();
    }
}
