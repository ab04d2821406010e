package com.landalix.mobile;

import com.landalix.stubserver.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the stand-in server (port -Dserver.port, default a free one; seed stubs/server/seed.json),
 * points the app at it, then starts the app under Robolectric, its host here, from a plain main():
 * Robolectric builds its Android sandbox only through its JUnit runner, so this hands one method
 * to JUnitCore.
 *
 *   mvn -q test-compile exec:java@run-app -Dshot.path=/abs/path/main.png
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("shot.path", args[0]);
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StubServer server = StubServer.start(Integer.getInteger("server.port", 0));
        System.setProperty("app.server", server.url());
        System.out.println("stand-in server: " + server.url());
        Result result = new JUnitCore().run(Request.method(MainScreenShot.class, "rendersMainScreenToPng"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran, screenshot saved" : "app run FAILED");
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
