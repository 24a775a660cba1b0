package app.game.listeners;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.TimerTask;

public class TracingTimerTask extends TimerTask {
    public final TracingGameActivity activity;

    public TracingTimerTask(TracingGameActivity activity) {
        this.activity = activity;
    }

    // On every fifth tick the counter resets and the follow-up runs on the UI thread.
    @Override
    public void run() {
        // Runs on the Timer thread, so only the posted runnable touches the UI. The counter goes
        // from 1 to 5, then resets to 0.
        activity.idleCounter++;
        if (activity.idleCounter > 4) {
            activity.idleCounter = 0;
            activity.runOnUiThread(new TracingStartRunnable(this));
        }
    }
}
