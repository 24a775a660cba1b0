/*
 * Handles the first tap on a quiz-screen balloon or rocket. It marks the view selected, replaces
 * the activity's effectPlayer with a launch or blow sound, and animates the view. When the
 * animation ends, QuizFlyAnimListener does the removal and counting.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizBalloonClickListener implements View.OnClickListener {
    public final QuizLearnActivity activity;
    public final boolean isRocket;
    public final ImageButton balloon;

    public QuizBalloonClickListener(QuizLearnActivity activity, boolean isRocket, ImageButton balloon) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.balloon = balloon;
    }

    @Override
    public void onClick(View v) {
        // A selected view ignores further taps, so each balloon plays its sound and animation only
        // once.
        if (v.isSelected())
            return;

        v.setSelected(true);
        // The previous effect is stopped and released before the field is reassigned, so at most
        // one sound plays through effectPlayer and the old player is freed.
        if (activity.effectPlayer != null) {
            activity.effectPlayer.stop();
            activity.effectPlayer.release();
            activity.effectPlayer = null;
        }

        activity.effectPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        // MediaPlayer.create returns null if the sound cannot be prepared, and the null check then
        // skips playback.
        if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying())
            activity.effectPlayer.start();

        // A rocket grows 1.5x, half-fades and rises 300 over 800 ms. A balloon fades
        // fully in place over 250 ms.
        v.animate()
                .scaleX(1.5F)
                .scaleY(1.5F)
                .alpha(this.isRocket ? 0.5F : 0F)
                .translationY(this.isRocket ? -300F : v.getTranslationY())
                .setDuration(this.isRocket ? 800L : 250L)
                .setListener(new QuizFlyAnimListener(this));
    }
}
