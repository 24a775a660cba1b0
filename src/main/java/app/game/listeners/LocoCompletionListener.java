/*
 * Runs when a loco game sound finishes. It detaches itself from the activity's player and then
 * asks the activity whether the round is complete.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LocoGameActivity activity;

    public LocoCompletionListener(LocoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The listener is cleared from the activity's current soundPlayer before the destroyed
        // check, so it is detached even during teardown.
        this.activity.soundPlayer.setOnCompletionListener(null);
        if (this.activity.destroyed) {
            return;
        }
        LocoGameActivity.checkRoundComplete(this.activity);
    }
}
