/*
 * On each run of the Timer, on the Timer's thread, forwards to PlayActivity.runScrollTask for the
 * activity it holds.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

import java.util.TimerTask;

public class PlayTimerTask extends TimerTask {
    public final PlayActivity activity;

    public PlayTimerTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayActivity.runScrollTask(this.activity);
    }
}
