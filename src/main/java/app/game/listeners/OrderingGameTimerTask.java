/*
 * TimerTask that forwards each tick to OrderingGameActivity.onTimerTick for its activity.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

import java.util.TimerTask;

public class OrderingGameTimerTask extends TimerTask {
    public final OrderingGameActivity activity;

    public OrderingGameTimerTask(OrderingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // java.util.Timer runs this on its own background thread, not the UI thread, so
        // onTimerTick is called from that thread.
        OrderingGameActivity.onTimerTick(activity);
    }
}
