/*
 * Counts timer ticks on the tracing activity's idleCounter. When the counter passes 4, for example
 * going from 4 to 5, it zeroes the counter and posts a TracingStartTask to the UI thread.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.TimerTask;

public class TracingTimerTask2 extends TimerTask {
    public final TracingGameActivity activity;

    public TracingTimerTask2(TracingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.idleCounter++;

        if (activity.idleCounter > 4) {
            activity.idleCounter = 0;
            // A TimerTask runs on the timer's own thread, so the work is handed to runOnUiThread.
            activity.runOnUiThread(new TracingStartTask(this));
        }
    }
}
