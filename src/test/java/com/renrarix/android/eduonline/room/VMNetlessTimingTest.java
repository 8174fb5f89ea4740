package com.renrarix.android.eduonline.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessTiming;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VMNetlessTimingTest {

    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private int after(VMNetlessTiming timing, int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return timing.getTime().getValue();
    }

    @Test
    public void countsDownToZeroAndStopsThere() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        VMNetlessTiming timing = new VMNetlessTiming();

        timing.timing(3);
        assertEquals(3, (int) timing.getTime().getValue());
        assertEquals(2, after(timing, 1));
        assertEquals(0, after(timing, 5));
        assertEquals(0, after(timing, 5));
    }
}
