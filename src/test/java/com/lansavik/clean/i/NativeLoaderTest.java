/*
 * Starts NativeLoader with a listener and waits up to 20 seconds for onLoaded, whose value is
 * expected to be false. The latch is counted down only in onLoaded, so a call to onComplete alone
 * never ends the wait.
 */
package com.lansavik.clean.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The native loader reports the integrity check even though the native libraries are absent. */
@RunWith(RobolectricTestRunner.class)
public class NativeLoaderTest {

    @Test
    public void missingLibrariesStillReportTheRefusedCheck() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // The callback may run on another thread. The value passes through an AtomicReference, and
        // the latch orders its write before the read below.
        final AtomicReference<Boolean> loaded = new AtomicReference<Boolean>();
        NativeLoader loader = new NativeLoader(RuntimeEnvironment.getApplication());
        loader.setListener(new LoadListener() {
            @Override
            public void onLoaded(boolean value) {
                loaded.set(value);
                done.countDown();
            }

            @Override
            public void onComplete(boolean result) {
            }
        });

        loader.start2();

        // Fails if onLoaded is not called within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(Boolean.FALSE, loaded.get());
    }
}
