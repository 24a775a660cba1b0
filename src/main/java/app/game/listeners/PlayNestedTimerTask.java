package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

import java.util.TimerTask;

/**
 * Reaches the activity through the toggle listener; runScrollTask hands the step to the UI thread.
 */
public class PlayNestedTimerTask extends TimerTask {
    public final PlayToggleClickListener holder;

    public PlayNestedTimerTask(PlayToggleClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PlayActivity.runScrollTask(holder.activity);
    }
}
