/*
 * After a sound ends, it finds the quiz item whose answerId equals selectedNumber and plays that
 * item's spoken clip on a new backgroundPlayer. A null or empty number list, or no matching item,
 * leaves playback as it was.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import app.game.model.QuizItem;

public class QuizNextSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final QuizLearnActivity activity;

    public QuizNextSoundCompletionListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (QuizLearnActivity.getNumberList(activity) != null && QuizLearnActivity.getNumberList(activity).size() > 0) {
            // Only the first match is used. The method returns right after it, even if no player
            // could be created.
            for (QuizItem item : QuizLearnActivity.getNumberList(activity)) {
                if (item.answerId == activity.selectedNumber) {
                    if (activity.backgroundPlayer != null) {
                        activity.backgroundPlayer.stop();
                        activity.backgroundPlayer.release();
                        activity.backgroundPlayer = null;
                    }
                    activity.backgroundPlayer = MediaPlayer.create(activity, item.phonicResId);
                    if (activity.backgroundPlayer != null && !activity.backgroundPlayer.isPlaying()) {
                        activity.backgroundPlayer.start();
                        // The effect player's completion listener is removed only when the clip
                        // actually starts playing.
                        if (activity.effectPlayer != null) {
                            activity.effectPlayer.setOnCompletionListener(null);
                        }
                    }
                    return;
                }
            }
        }
    }
}
