package app.game.listeners;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

import java.util.TimerTask;

/**
 * TimerTask runs on the Timer's thread, so onIdleTick is called off the main thread.
 */
public class HuntingTimerTask2 extends TimerTask {

    public final HuntingGameActivity activity;

    public HuntingTimerTask2(HuntingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HuntingGameActivity.onIdleTick(activity);
    }
}
