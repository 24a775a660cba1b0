/*
 * Runnable to be posted for later. When run, it calls PatternGameActivity.refreshIfActive with the
 * stored activity.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternGameDelayedStarter implements Runnable {

    public final PatternGameActivity activity;

    public PatternGameDelayedStarter(PatternGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PatternGameActivity.refreshIfActive(activity);
    }
}
