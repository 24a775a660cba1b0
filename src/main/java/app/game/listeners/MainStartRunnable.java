/*
 * Binds one main activity to a Runnable whose run calls MainActivity.updateScreenMetrics, so the
 * update can be deferred to any code that accepts a Runnable.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainStartRunnable implements Runnable {
    public final MainActivity activity;

    public MainStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.updateScreenMetrics(activity);
    }
}
