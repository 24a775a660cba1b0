/*
 * Fades and grows the view together: alpha takes the animated value and both scales take 2.5 minus
 * it, so a value of 1 gives scale 1.5 and a value of 0 gives 2.5.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizFadeListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;

  public QuizFadeListener(QuizGameActivity activity, View view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (float) animation.getAnimatedValue();
    this.view.setAlpha(animatedValue);
    this.view.setScaleX(2.5f - animatedValue);
    this.view.setScaleY(2.5f - animatedValue);
  }
}
