/*
 * Replay button for the quiz. It starts the current backgroundPlayer if one exists and is not
 * playing. After a clip has completed, MediaPlayer's start plays it again from the beginning.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizReplayClickListener implements View.OnClickListener {

    public final QuizLearnActivity activity;

    public QuizReplayClickListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.backgroundPlayer != null && !activity.backgroundPlayer.isPlaying()) {
            activity.backgroundPlayer.start();
        }
    }
}
