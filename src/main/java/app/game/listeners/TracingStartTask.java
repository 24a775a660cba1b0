/*
 * Deferred step that sets guideVisible on the activity of its TracingTimerTask2 owner, then calls
 * resetHandGuide with that activity.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingStartTask implements Runnable {

    public final TracingTimerTask2 owner;

    public TracingStartTask(TracingTimerTask2 owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.activity.guideVisible = true;
        TracingGameActivity.resetHandGuide(owner.activity);
    }
}
