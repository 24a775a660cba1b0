/*
 * When the tracing game's effect sound finishes, detaches itself from the effect player and shows
 * the next number unless the activity is destroyed.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TracingGameActivity tracingActivity;

    public TracingCompletionListener(TracingGameActivity tracingGameActivity) {
        this.tracingActivity = tracingGameActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing the listener first means a later completion of the same player does not advance
        // the game again.
        this.tracingActivity.effectPlayer.setOnCompletionListener(null);
        if (!this.tracingActivity.destroyed) {
            TracingGameActivity.showNextNumberStatic(this.tracingActivity);
        }
    }
}
