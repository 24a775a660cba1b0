/*
 * When a sound finishes, replaces the quiz activity's shared musicPlayer with a new player for the
 * item's phonic track and starts it. Nothing happens while the activity is exiting.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final QuizGameActivity activity;
    public final QuizItem item;

    public QuizSoundCompletionListener(QuizGameActivity activity, QuizItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (activity.exiting) {
            return;
        }
        int trackResId;

        // The old player is stopped and released before the field is reassigned, so the activity
        // holds only one player at a time.
        if (activity.musicPlayer != null) {
            activity.musicPlayer.stop();
            activity.musicPlayer.release();
            activity.musicPlayer = null;
        }

        // phonicResId holds a raw sound resource id here, such as the phonic track set on number
        // items.
        trackResId = item.phonicResId;

        // MediaPlayer.create returns null when it cannot load the resource; musicPlayer then stays
        // null and nothing starts.
        activity.musicPlayer = MediaPlayer.create(activity, trackResId);

        if (activity.musicPlayer != null && !activity.musicPlayer.isPlaying()) {
            activity.musicPlayer.start();
            // Once the phonic starts, nextPlayer's completion listener is cleared, so nextPlayer's
            // end triggers no further callback.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.setOnCompletionListener(null);
            }
        }
    }
}
