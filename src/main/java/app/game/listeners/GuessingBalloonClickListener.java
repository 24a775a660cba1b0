/*
 * Handles a tap on a balloon or rocket in the guessing game. The first tap on a view marks it
 * selected, swaps the activity's extraSoundPlayer for a launch or blow sound, and starts the
 * view's animation. When that animation ends, GuessingFlyAnimListener removes the balloon given to
 * the constructor and counts it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingBalloonClickListener implements View.OnClickListener {
    public final GuessingGameActivity activity;
    public final boolean isRocket;
    public final ImageButton balloon;

    public GuessingBalloonClickListener(GuessingGameActivity activity, boolean isRocket, ImageButton balloon) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.balloon = balloon;
    }

    @Override
    public void onClick(View v) {
        // The selected flag turns every later tap on the same view into a no-op, so one balloon
        // never replays its sound or starts a second animation.
        if (v.isSelected())
            return;

        v.setSelected(true);
        // The old player is stopped and released before the field is reassigned, since
        // GuessingCompletionListener also plays its claps through this same field.
        if (activity.extraSoundPlayer != null) {
            activity.extraSoundPlayer.stop();
            activity.extraSoundPlayer.release();
            activity.extraSoundPlayer = null;
        }

        activity.extraSoundPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        // MediaPlayer.create returns null when the sound cannot be prepared, so this check skips
        // playback instead of failing.
        if (activity.extraSoundPlayer != null && !activity.extraSoundPlayer.isPlaying())
            activity.extraSoundPlayer.start();

        // A rocket grows 1.5x, half-fades and rises 300 over 800 ms. A balloon grows
        // and fully fades in place over 250 ms.
        v.animate()
                .scaleX(1.5F)
                .scaleY(1.5F)
                .alpha(this.isRocket ? 0.5F : 0F)
                .translationY(this.isRocket ? -300F : v.getTranslationY())
                .setDuration(this.isRocket ? 800L : 250L)
                .setListener(new GuessingFlyAnimListener(this));
    }
}
