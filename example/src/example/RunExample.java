package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ad.AdConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the example under Robolectric (the Android host here): the app starts, and once its ad
 * config has arrived the user opens the example screen; its banner's callbacks are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class RunExample {

    @Test
    public void run() throws InterruptedException {
        // The screen waits for the config, since its banner's slot comes from it; after 5 s it
        // opens anyway.
        runMainLooper(() -> AdConfigHelper.config != null, 5_000);
        Robolectric.buildActivity(ExampleActivity.class).setup();
        // The screen runs for two seconds.
        runMainLooper(() -> false, 2_000);
    }

    /** The main looper runs what the app posts to it, until done or for millis at most. */
    private static void runMainLooper(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each step moves the looper clock 10 ms, then sleeps 5 ms of real time so other
            // threads, such as the server's answer, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
