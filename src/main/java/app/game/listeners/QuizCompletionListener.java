/*
 * Runs when a quiz sound finishes. Unless the activity is exiting, it resumes the background music
 * if it has stopped. Once every quiz item has been asked, it also plays the clapping clip and
 * spawns celebration bubbles.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizGameActivity;

import java.util.Random;

public class QuizCompletionListener implements MediaPlayer.OnCompletionListener {
    public final QuizGameActivity activity;

    public QuizCompletionListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.exiting) {
            return;
        }
        if (activity.musicPlayer != null && !activity.musicPlayer.isPlaying()) {
            activity.musicPlayer.start();
        }
        if (activity.quizItems != null && activity.askedIndices != null) {
            // Completion requires askedIndices and quizItems to be exactly the same size. A null
            // list on either side skips the celebration.
            if (activity.askedIndices.size() == activity.quizItems.size()) {
                // nextPlayer is shared, so any clip still held is stopped and released before the
                // claps replace it.
                if (activity.nextPlayer != null) {
                    activity.nextPlayer.stop();
                    activity.nextPlayer.release();
                    activity.nextPlayer = null;
                }
                activity.nextPlayer = MediaPlayer.create(activity, R.raw.main_claps);
                if (activity.nextPlayer != null) {
                    activity.nextPlayer.start();
                }
                // nextInt(2) returns 0 or 1, so the boolean passed to spawnBubbles is true or
                // false with even odds.
                int random = new Random().nextInt(2);
                QuizGameActivity.spawnBubbles(activity, random % 2 == 0, activity.mainLayout);
            }
        }
    }
}
