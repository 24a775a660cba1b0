/*
 * On each run of the Timer, on the Timer's thread, calls the loco activity's tickHandGuide step.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

import java.util.TimerTask;

public class LocoTimerTask extends TimerTask {
    public final LocoGameActivity activity;

    public LocoTimerTask(LocoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocoGameActivity.tickHandGuide(this.activity);
    }
}
