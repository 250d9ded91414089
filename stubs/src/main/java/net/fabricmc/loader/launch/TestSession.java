// Host part for JUnit: starts the game once per test JVM; tests then load through the game's loader.
package net.fabricmc.loader.launch;

import org.junit.platform.launcher.*;

public class TestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.boot());
            Class.forName("net.minecraft.client.main.Main", true, Launcher.boot()).getMethod("start", boolean.class).invoke(null, false);
        } catch (Exception e) {
            throw new IllegalStateException("the game did not start", e);
        }
    }
}
