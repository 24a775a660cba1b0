package app.game.listeners;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, not the UI thread. Each tick calls tickHandGuide.
 */
public class LocoTimerTask2 extends TimerTask {
    public final LocoGameActivity activity;
    public LocoTimerTask2(LocoGameActivity activity) {
        this.activity = activity;
    }
    public void run() {
        LocoGameActivity.tickHandGuide(activity);
    }
}
