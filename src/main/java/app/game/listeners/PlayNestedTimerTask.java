package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

import java.util.TimerTask;

/**
 * Reaches the activity through the holder; advance runs on the Timer thread.
 */
public class PlayNestedTimerTask extends TimerTask {
    public final PlayHolder holder;

    public PlayNestedTimerTask(PlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PlayActivity.advance(holder.activity);
    }
}
