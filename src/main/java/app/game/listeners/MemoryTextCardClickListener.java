/*
 * Handles a tap on a card in the memory text game. The first tap selects the card and swaps the
 * activity's mediaPlayer for a new one on the launch or balloon sound, chosen by isRocket. It then
 * animates the tapped view away and passes the end of that animation to a
 * MemoryAnimationEndListener built with this listener, so activity, isRocket and button are all
 * reachable from there.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MemoryTextGameActivity;

public class MemoryTextCardClickListener implements View.OnClickListener {
    public final MemoryTextGameActivity activity;
    public final boolean isRocket;
    public final ImageButton button;

    /**
     * isRocket picks both the sound and the animation. button is stored, while onClick animates
     * whichever view was tapped.
     */
    public MemoryTextCardClickListener(MemoryTextGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The selected state marks a card already tapped, so repeat taps are ignored.
        if (v.isSelected()) {
            return;
        }
        v.setSelected(true);
        // The previous player is released before replacement, so only one sound player is held.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // create may return null, which leaves mediaPlayer null and the tap silent while the
        // animation still runs.
        activity.mediaPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.start();
        }
        // Rocket cards scale to 1.5x, rise 300 px and fade to half over 800 ms. Others scale to
        // 1.5x and fade out in place over 250 ms.
        v.animate()
                .scaleX(1.5F)
                .scaleY(1.5F)
                .alpha(isRocket ? 0.5F : 0.0F)
                .translationY(isRocket ? -300.0F : v.getTranslationY())
                .setDuration(isRocket ? 800 : 250)
                .setListener(new MemoryAnimationEndListener(this));
    }
}
