/*
 * Tap handler for a balloon or rocket button in the ordering game. The first tap marks the view
 * selected, plays the rocket or balloon sound through the activity's roundPlayer, and starts an
 * exit animation. The animation's end listener then removes the button. Later taps on a view that
 * is already selected are ignored.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.OrderingGameActivity;

public class OrderingBalloonClickListener implements View.OnClickListener {
    public final OrderingGameActivity activity;
    public final boolean isRocket;
    public final ImageButton button;

    public OrderingBalloonClickListener(OrderingGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The selected state guards against repeat taps, so each button plays its sound and
        // animates only once.
        if (!v.isSelected()) {
            v.setSelected(true);
            // The previous clip is stopped and released first because every button shares
            // roundPlayer.
            if (activity.roundPlayer != null) {
                activity.roundPlayer.stop();
                activity.roundPlayer.release();
                activity.roundPlayer = null;
            }
            activity.roundPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            // MediaPlayer.create returns null when the clip cannot be prepared, and start is then
            // skipped.
            if (activity.roundPlayer != null && !activity.roundPlayer.isPlaying()) {
                activity.roundPlayer.start();
            }
            // A rocket grows by 1.5, half fades and rises 300 px over 800 ms. A balloon grows and
            // fades out in place over 250 ms. The end listener removes the button.
            v.animate()
                    .scaleX(1.5F)
                    .scaleY(1.5F)
                    .alpha(isRocket ? 0.5F : 0)
                    .translationY(isRocket ? -300 : v.getTranslationY())
                    .setDuration(isRocket ? 800 : 250)
                    .setListener(new OrderingBalloonAnimListener(this));
        }
    }
}
