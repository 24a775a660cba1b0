package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.LocoGameActivity;

/**
 * Tap handler for one Loco balloon or rocket button. The rocket flag picks both the sound and
 * the animation.
 */
public class LocoButtonClickListener implements View.OnClickListener {

    public final boolean isRocket;
    public final ImageButton button;
    public final LocoGameActivity activity;

    public LocoButtonClickListener(LocoGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.button = button;
    }

    @Override
    public void onClick(View view) {

        // The selected state is a one-shot latch. Later taps on the same button replay neither the
        // sound nor the animation.
        if (!view.isSelected()) {

            view.setSelected(true);

            // The previous effect is released first, so the activity holds at most one effect
            // player.
            if (activity.effectPlayer != null) {

                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }

            // MediaPlayer.create returns null when it fails, so the null check below is needed.
            activity.effectPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);

            if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {

                activity.effectPlayer.start();
            }

            // A rocket rises 300 px over 800 ms and ends half transparent. A balloon pops in
            // place, fully fading in 250 ms.
            view.animate().scaleX(1.5f).scaleY(1.5f).alpha(isRocket ? 0.5f : 0f).translationY(isRocket ? -300 : view.getTranslationY()).setDuration(isRocket ? 800 : 250).setListener(new LocoAnimatorListener(this));
        }
    }
}
