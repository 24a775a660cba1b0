/*
 * Completion callback for the catching game's effect player. It detaches itself and then, unless
 * the activity is marked destroyed or skipNext is set, restarts the round through the activity's
 * static helper.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

public class CatchingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CatchingGameActivity activity;
    public final boolean skipNext;
    public CatchingCompletionListener(CatchingGameActivity activity, boolean skipNext) {
        this.activity = activity;
        this.skipNext = skipNext;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Cleared before the checks, so the listener fires once per assignment even when it
        // returns early.
        activity.effectPlayer.setOnCompletionListener(null);
        if (activity.destroyed) return;
        if (skipNext) {
            return;
        }
        CatchingGameActivity.restartRoundFor(activity);
    }
}
