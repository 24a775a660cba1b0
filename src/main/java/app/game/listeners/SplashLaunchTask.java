/*
 * Runnable that opens the main activity from the splash screen; nothing here finishes the splash
 * activity.
 */
package app.game.listeners;

import android.content.Intent;

import com.evteno.numberslearningfree.activities.MainActivity;
import com.evteno.numberslearningfree.activities.SplashActivity;

public class SplashLaunchTask implements Runnable {
    public final SplashActivity activity;

    public SplashLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
