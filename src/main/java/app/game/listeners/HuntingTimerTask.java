/*
 * Timer job that passes each tick to HuntingGameActivity.onIdleTick. As a TimerTask, its run
 * executes on the Timer's own thread.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

import java.util.TimerTask;

public class HuntingTimerTask extends TimerTask {

    public final HuntingGameActivity activity;

    public HuntingTimerTask(HuntingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HuntingGameActivity.onIdleTick(activity);
    }
}
