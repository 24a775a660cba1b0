package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

/**
 * Pop handler for a tracing-game balloon. It plays one sound effect and then animates the balloon
 * away, with a stronger effect when isRocket is set.
 */
public class TracingBalloonClickListener implements View.OnClickListener {
    public final TracingGameActivity activity;
    public final boolean isRocket;
    public final ImageButton button;

    public TracingBalloonClickListener(TracingGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The selected state marks a balloon that is already popped, so later taps on it do
        // nothing.
        if (view.isSelected()) return;
        view.setSelected(true);

        // The activity keeps only one effect player, so the old one is released before a new one
        // is created.
        if (activity.effectPlayer != null) {
            activity.effectPlayer.stop();
            activity.effectPlayer.release();
            activity.effectPlayer = null;
        }
        activity.effectPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {
            activity.effectPlayer.start();
        }

        // Rockets rise 300 px and fade to half over 800 ms. Balloons fade out in place over
        // 250 ms.
        view.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .alpha(isRocket ? 0.5f : 0f)
                .translationY(isRocket ? -300f : view.getTranslationY())
                .setDuration(isRocket ? 800 : 250)
                .setListener(new RemoveViewListener(this));
    }
}
