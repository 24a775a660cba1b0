/*
 * Checks that the splash screen starts MainActivity once 1200 ms of main looper time have passed.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void opensTheMenuAfter1200Ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs only the tasks due within 1200 ms; a later start would leave no started activity,
        // and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The component of the recorded intent must name the menu activity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
