package com.tallevia.etermclouds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits on the main looper until the app has done what a test waits for (server answers come on other threads). */
public final class TestWait {
    private TestWait() {
    }

    public static void await(BooleanSupplier done) {
        await(0, done);
    }

    /** As await(done), the app's clock moving on by tickMs at each look (for screens that wait on timers). */
    public static void await(long tickMs, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMs));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("timed out");
    }
}
