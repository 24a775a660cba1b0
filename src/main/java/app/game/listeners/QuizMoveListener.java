/*
 * Slides a quiz view vertically to targetY, then removes it and counts it in bubbleCounter,
 * finishing the activity once the count before incrementing reaches 13.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizMoveListener implements ValueAnimator.AnimatorUpdateListener {
  public final int targetY;
  public final View view;
  public final QuizGameActivity activity;

  public QuizMoveListener(QuizGameActivity activity, View view, int targetY) {
    this.activity = activity;
    this.view = view;
    this.targetY = targetY;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // While the activity is exiting, each update clears the view's animation and returns without
    // moving the view.
    if (view != null && this.activity.exiting) {
      if (view != null) {
        view.clearAnimation();
      }
      return;
    }
    float animatedValue = (float) animation.getAnimatedValue();
    view.setTranslationY(animatedValue);
    if (animatedValue != targetY)
      return;

    // The parent check means a second update at targetY, after the view is removed, counts
    // nothing.
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
      if (activity.bubbleCounter++ >= 13)
        activity.finish();
    }
  }
}
