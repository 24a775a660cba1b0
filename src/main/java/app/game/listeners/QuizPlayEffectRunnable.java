/*
 * If a guide container exists, it starts a value animation on it with 800, 1f and 0f. It then
 * plays the effect_next sound on a new effectPlayer and attaches a QuizLearnAudioListener built
 * from this runnable. Without a guide container, it does nothing.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizPlayEffectRunnable implements Runnable {

    public final QuizLearnActivity activity;

    public QuizPlayEffectRunnable(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.guideContainer != null) {
            QuizLearnActivity.startValueAnimation(activity, activity.guideContainer, 800, 1f, 0f);
            // The old effect player is stopped and released before it is replaced.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_next);
            if (activity.effectPlayer != null) {
                activity.effectPlayer.start();
                activity.effectPlayer.setOnCompletionListener(new QuizLearnAudioListener(this));
            }
        }
    }
}
