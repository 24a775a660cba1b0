package app.game.listeners;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, not the UI thread. Each tick calls onIdleTick.
 */
public class CatchingTimerTask2 extends TimerTask {
    public final CatchingGameActivity activity;
    public CatchingTimerTask2(CatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CatchingGameActivity.onIdleTick(activity);
    }
}
