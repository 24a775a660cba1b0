/*
 * Copies each animated float straight into the view's translationY, with no end check or removal,
 * unlike MatchGameMoveListener; only the view is stored, not the activity.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchGameTranslationListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;

  public MatchGameTranslationListener(MatchGameActivity activity, View view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (float) animation.getAnimatedValue();
    view.setTranslationY(animatedValue);
  }
}
