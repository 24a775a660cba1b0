package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

/**
 * Pop handler for a shadow-puzzle balloon. It plays a sound and then animates the balloon away,
 * with a stronger effect when isRocket is set.
 */
public class ShadowBalloonClickListener implements View.OnClickListener {
    public final ShadowPuzzleGameActivity activity;
    public final boolean isRocket;
    public final ImageButton button;

    public ShadowBalloonClickListener(ShadowPuzzleGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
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
        activity.nextSoundPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        if (activity.nextSoundPlayer != null && !activity.nextSoundPlayer.isPlaying()) {
            activity.nextSoundPlayer.start();
        }

        // Rockets rise 300 px and fade to half over 800 ms. Balloons fade out in place over
        // 250 ms.
        view.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .alpha(isRocket ? 0.5f : 0f)
                .translationY(isRocket ? -300f : view.getTranslationY())
                .setDuration(isRocket ? 800 : 250)
                .setListener(new ShadowPuzzleRemoveViewListener(this));
    }
}
