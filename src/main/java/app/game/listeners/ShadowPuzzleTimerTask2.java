package app.game.listeners;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and moves the hint on through tickIdle each tick.
 */
public class ShadowPuzzleTimerTask2 extends TimerTask {
    public final ShadowPuzzleGameActivity activity;

    public ShadowPuzzleTimerTask2(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShadowPuzzleGameActivity.tickIdle(this.activity);
    }
}
