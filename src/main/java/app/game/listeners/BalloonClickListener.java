/*
 * Handles a tap on a balloon or rocket in the hunting game. The first tap marks the view selected,
 * replaces the activity's shared effect player with a new one that plays the matching sound, and
 * starts an exit animation. When that animation ends, BalloonExitListener removes the button and
 * counts it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class BalloonClickListener implements View.OnClickListener {
	/**
	 * button is the view that BalloonExitListener later takes off its parent, kept apart from the
	 * view that onClick receives.
	 */
	public BalloonClickListener(HuntingGameActivity context, boolean rocket, ImageButton button) {
		activity = context;
		this.isRocket = rocket;
		this.button = button;
	}

	public void onClick(final View view) {
		// The selected flag makes the handler act only once per view, so taps during the exit
		// animation are ignored.
		if (!view.isSelected()) {
			view.setSelected(true);
			// Only one effect sound is kept at a time, so a player that is still held is stopped
			// and released before the field is reused.
			if (activity.effectPlayer != null) {
				activity.effectPlayer.stop();
				activity.effectPlayer.release();
				activity.effectPlayer = null;
			}

			// Rockets get another sound and an 800 ms exit rising 300 px and fading to
			// half. Others fade out fully in place in 250 ms.
			activity.effectPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
			// create returns null when the sound cannot be loaded, and then nothing is played.
			if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {
				activity.effectPlayer.start();
			}
			view.animate().scaleX(1.5f).scaleY(1.5f).alpha(isRocket ? 0.5f : 0f).translationY(isRocket? -300f : view.getTranslationY()).setDuration(isRocket ? 800 : 250).setListener(new BalloonExitListener(this));
		}
	}

	public final HuntingGameActivity activity;
	public final ImageButton button;
	public final boolean isRocket;
}
