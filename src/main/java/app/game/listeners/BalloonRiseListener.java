/*
 * Moves a balloon along its rising animation one frame at a time. Once the animated value equals
 * endAtY, it removes the view and adds it to the hunting activity's bubbleCount, the same counter
 * the tap path uses. After the activity sets finished, each update only clears the view's
 * animation.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class BalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
	public BalloonRiseListener(HuntingGameActivity context, View view, int endAtY) {
		activity = context;
		this.view = view;
		this.endAtY = endAtY;
	}

	public void onAnimationUpdate(ValueAnimator animation) {

		if (view != null) {
			if (activity.finished) {
				view.clearAnimation();
				return;
			}
		}

		float animatedFloat = (Float) animation.getAnimatedValue();
		view.setTranslationY(animatedFloat);

		// Removal needs an exact float match with endAtY, so a frame that only comes close removes
		// nothing.
		if (animatedFloat == this.endAtY) {
			ViewGroup viewGroup = (ViewGroup) this.view.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(this.view);
				int bubbleCount = this.activity.bubbleCount;
				this.activity.bubbleCount = bubbleCount + 1;
				// As in BalloonExitListener, the count from before the increment is tested, so a
				// value of 13 or more finishes the activity.
				if (bubbleCount >= 13) {
					this.activity.finish();
				}
			}
		}

	}

	public final HuntingGameActivity activity;
	public final int endAtY;
	public final View view;
}
