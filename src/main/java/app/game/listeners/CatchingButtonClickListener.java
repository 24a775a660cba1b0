package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.CatchingGameActivity;

/**
 * Tap handler for one Catching balloon or rocket. The rocket flag picks both the sound and the
 * animation.
 */
public class CatchingButtonClickListener implements View.OnClickListener {

    public final boolean isRocket;
    public final CatchingGameActivity activity;
    public final ImageButton button;

    public CatchingButtonClickListener(CatchingGameActivity activity, boolean isRocket, ImageButton button) {

        this.activity = activity;
        this.isRocket = isRocket;

        this.button = button;
    }

    @Override
    public void onClick(View view) {

        // The selected state is a one-shot latch, so repeat taps replay neither the sound nor the
        // animation.
        if (!view.isSelected()) {

            view.setSelected(true);

            // The old effect player is released before a new one is made, keeping only one alive.
            if (activity.effectPlayer != null) {

                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }

            // MediaPlayer.create yields null on failure, hence the check before starting.
            activity.effectPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);

            if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {

                activity.effectPlayer.start();
            }

            // A rocket rises 300 px over 800 ms to half opacity. A balloon pops in place, fading
            // out in 250 ms.
            view.animate().scaleX(1.5f).scaleY(1.5f).alpha(isRocket ? 0.5f : 0f).translationY(isRocket ? -300 : view.getTranslationY()).setDuration(isRocket ? 800 : 250).setListener(new CatchingBalloonRemoveListener(this));
        }
    }
}
