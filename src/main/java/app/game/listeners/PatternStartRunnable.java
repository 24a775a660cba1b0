/*
 * Binds one pattern-game activity to a Runnable whose run starts a round through
 * PatternGameActivity.startRound, so the start can be deferred.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternStartRunnable implements Runnable {
    public final PatternGameActivity activity;

    public PatternStartRunnable(PatternGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PatternGameActivity.startRound(activity);
    }
}
