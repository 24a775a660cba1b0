/*
 * Marks the hand guide visible on the tracing activity held by the given TracingTimerTask, then
 * calls TracingGameActivity.resetHandGuide. The flag is always set before the reset call.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingStartRunnable implements Runnable {
    public final TracingTimerTask host;

    public TracingStartRunnable(TracingTimerTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.guideVisible = true;
        TracingGameActivity.resetHandGuide(host.activity);
    }
}
