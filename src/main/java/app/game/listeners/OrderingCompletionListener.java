/*
 * When the ordering game's sound ends, detaches itself first. If the activity is not destroyed,
 * every tile is placed and correctCount is still below targetCount, it resets idleTicks, starts a
 * new round and scatters the tiles.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

public class OrderingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OrderingGameActivity activity;

    public OrderingCompletionListener(OrderingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The listener is cleared on activity.soundPlayer even when the activity is destroyed, so
        // a later completion of that player cannot start another round.
        activity.soundPlayer.setOnCompletionListener(null);

        if (activity.destroyed)
            return;

        if (OrderingGameActivity.allTilesPlaced(activity)) {
            if (activity.correctCount < activity.targetCount) {
                activity.idleTicks = 0;
                activity.newRound();
                activity.scatterTiles();
            }
        }
    }
}
