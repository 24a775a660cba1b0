/*
 * Runs the closing steps of the quiz star sequence when an animation ends, and skips them once the
 * activity is exiting. Stage 2 moves the star board by a quarter of the screen height over 250 ms
 * and plays a slide sound. Stage 3 plays clapping and launches balloons into the main layout. Any
 * other stage value does nothing, and both stages reuse the activity's single effectPlayer field.
 */
package app.game.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;
import android.widget.LinearLayout;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import java.util.Random;

public class QuizStarSoundListener extends AnimatorListenerAdapter {
	public QuizStarSoundListener(QuizLearnActivity context, int stage) {
		activity = context;
		this.stage = stage;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Calling the adapter's own onAnimationEnd first keeps its behaviour before the stage work
		// runs.
		super.onAnimationEnd(animation);
		if (!activity.exiting) {

			if (stage == 2) {
				LinearLayout starBoard = activity.findViewById(R.id.ll_star_board);
				if (starBoard != null) {
					QuizLearnActivity.startFlaggedValueAnimation(activity, starBoard, 250, 0.0f, QuizLearnActivity.getScreenHeight(activity) / 4, false);

					// The previous player is stopped and released before the field is replaced, so
					// only one effect sound stays alive.
					if (activity.effectPlayer != null) {
						activity.effectPlayer.stop();
						activity.effectPlayer.release();
						activity.effectPlayer = null;
					}

					// create returns null when loading fails, and the following check then skips
					// looping and playback.
					activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
					if (activity.effectPlayer != null) {
						activity.effectPlayer.setLooping(false);
						activity.effectPlayer.start();
						activity.effectPlayer.setOnPreparedListener(new PlayOnPreparedListener(this));
					}
				}
			} else if (stage == 3) {

				// The clapping sound replaces any effect still held, using the same
				// stop-and-release step as stage 2.
				if (activity.effectPlayer != null) {
					activity.effectPlayer.stop();
					activity.effectPlayer.release();
					activity.effectPlayer = null;
				}

				activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_claps);
				if (activity.effectPlayer != null) {
					activity.effectPlayer.start();
				}

				final Random random = new Random();
				// nextInt(2) yields 0 or 1, so the flag is true or false with even odds. The % 2
				// leaves the value unchanged.
				QuizLearnActivity.launchBalloons(activity, random.nextInt(2) % 2 == 0, activity.mainLayout);
			}
		}
	}

	public final QuizLearnActivity activity;
	public final int stage;
}
