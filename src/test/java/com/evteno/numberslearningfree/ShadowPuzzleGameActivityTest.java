package com.evteno.numberslearningfree;

import static org.robolectric.Shadows.shadowOf;
import android.animation.ValueAnimator;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ShadowPuzzleGameActivityTest {
    @Test
    public void probe() {
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f); va.setDuration(5000); va.addUpdateListener(x -> System.out.println("upd " + x.getAnimatedFraction() + " t " + android.os.SystemClock.uptimeMillis() + " play " + x.getCurrentPlayTime())); System.out.println("start at " + android.os.SystemClock.uptimeMillis()); va.start(); System.out.println("va0 " + va.getAnimatedFraction() + " run " + va.isRunning() + " started " + va.isStarted() + " scaled " + va.getTotalDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        System.out.println("vaA " + va.getAnimatedFraction() + " " + ValueAnimator.getDurationScale() + " run " + va.isRunning() + " enabled " + ValueAnimator.areAnimatorsEnabled() + " " + System.getProperty("robolectric.animationDurationScale") );
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("vaB " + va.getAnimatedFraction());
    }
}
