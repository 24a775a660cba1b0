/*
 * When the number clip finishes, it removes itself as the player's listener. Unless the game has
 * finished, it then moves the hunting game to its next round through advanceRound.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final HuntingGameActivity activity;

    public HuntingSoundCompletionListener(HuntingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.numberSoundPlayer.setOnCompletionListener(null);
        if (activity.finished) return;

        HuntingGameActivity.advanceRound(activity);
    }
}
