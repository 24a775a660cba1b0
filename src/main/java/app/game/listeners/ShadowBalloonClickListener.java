package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

/**
 * Pop handler for a shadow-puzzle balloon. It plays a sound and then animates the balloon away,
 * with a stronger effect when bigEffect is set.
 */
public class ShadowBalloonClickListener implements View.OnClickListener {
    public final ShadowPuzzleGameActivity activity;
    public final boolean bigEffect;
    public final ImageButton button;

    public ShadowBalloonClickListener(ShadowPuzzleGameActivity activity, boolean bigEffect, ImageButton button) {
        this.activity = activity;
        this.bigEffect = bigEffect;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The selected state marks an already popped balloon, so repeat taps do nothing.
        if (view.isSelected()) return;
        view.setSelected(true);

        // Uses nextSoundPlayer, leaving soundPlayer and its completion listener untouched.
        if (activity.nextSoundPlayer != null) {
            activity.nextSoundPlayer.stop();
            activity.nextSoundPlayer.release();
            activity.nextSoundPlayer = null;
        }
        activity.nextSoundPlayer = MediaPlayer.create(activity, bigEffect ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        if (activity.nextSoundPlayer != null && !activity.nextSoundPlayer.isPlaying()) {
            activity.nextSoundPlayer.start();
        }

        // Big balloons rise 300 px and fade to half over 800 ms. Small ones fade out in place over
        // 250 ms.
        view.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .alpha(bigEffect ? 0.5f : 0f)
                .translationY(bigEffect ? -300f : view.getTranslationY())
                .setDuration(bigEffect ? 800 : 250)
                .setListener(new ShadowPuzzleRemoveViewListener(this));
    }
}
