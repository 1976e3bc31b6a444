package com.zh.pocket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ad.AdConfigHelper;
import ad.PocketAds;
import adserver.AdServer;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start as the library joins it: the stand-in ad server on 127.0.0.1 (one per run),
 * the base-URL setting pointing at it, and PocketAds.init with the config that a test writes.
 */
public final class AdTestEnv {
    private static Path config;
    private static AdServer server;

    /** Writes the config the server answers from, then runs the init and waits for its fetch. */
    public static synchronized void init(String configJson) throws Exception {
        // The server and its config file are made once; later calls only rewrite the file.
        if (server == null) {
            config = Files.createTempFile("ad-config", ".json");
            server = new AdServer(config, 0);
            System.setProperty("pocket.ads.base_url", server.baseUrl());
        }
        Files.writeString(config, configJson);
        PocketAds.init(RuntimeEnvironment.getApplication());
        // Cleared after init: the answer comes on the main thread, which runs only inside waitFor,
        // so this waits for the fresh config rather than an earlier one.
        AdConfigHelper.config = null;
        waitFor(() -> AdConfigHelper.config != null);
    }

    /** Runs the main looper, its clock going on, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test once 10 s have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** Runs the main looper for a while, for what must not happen. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // This goes through waitFor's 10 s limit, so a millis of 10 000 or more fails as timed
        // out.
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
