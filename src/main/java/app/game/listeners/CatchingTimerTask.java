package app.game.listeners;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, not the UI thread; each run records one idle tick through onIdleTick.
 */
public class CatchingTimerTask extends TimerTask {
    public final CatchingGameActivity activity;

    public CatchingTimerTask(CatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CatchingGameActivity.onIdleTick(this.activity);
    }
}
