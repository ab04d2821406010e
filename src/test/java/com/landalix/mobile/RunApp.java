package com.landalix.mobile;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its host here, from a plain main(): Robolectric builds its
 * Android sandbox only through its JUnit runner, so this hands one method to JUnitCore.
 *
 *   mvn -q test-compile exec:java@run-app -Dshot.path=/abs/path/main.png
 */
public final class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("shot.path", args[0]);
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Request.method(MainScreenShot.class, "rendersMainScreenToPng"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran, screenshot saved" : "app run FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
