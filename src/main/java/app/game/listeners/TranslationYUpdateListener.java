/*
 * Copies each animated value of a value animator into the view's Y translation, so the animator's
 * range moves the view directly. The animated value must be a Float, or the cast throws a
 * ClassCastException.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public TranslationYUpdateListener(QuizLearnActivity activity, View view) {
		this.view = view;
	}

	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		final float animatedFloat = (Float) valueAnimator.getAnimatedValue();
		this.view.setTranslationY(animatedFloat);
	}

	public final View view;
}
