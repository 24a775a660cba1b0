/*
 * Slides a view vertically and, when the animated value equals targetY, removes it, clears the
 * activity's animating flag and counts the removal in clickCount.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

public class WoodPuzzleMoveListener implements ValueAnimator.AnimatorUpdateListener {
  public final int targetY;

  public final View view;

  public final WoodPuzzleGameActivity activity;

  public WoodPuzzleMoveListener(WoodPuzzleGameActivity activity, View view, int targetY) {
    this.activity = activity;
    this.view = view;
    this.targetY = targetY;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (float) animation.getAnimatedValue();
    view.setTranslationY(animatedValue);
    if (animatedValue != targetY)
      return;

    ViewGroup parent = (ViewGroup) view.getParent();
    // Without a parent nothing is counted, so a repeat update at targetY adds nothing.
    if (parent != null) {
      parent.removeView(view);
      activity.animating = false;
      // Checks the value before incrementing it: starting from 0, the tenth removal sees 9 and
      // finishes the activity.
      if (activity.clickCount++ >= 9) {
        activity.animating = false;
        activity.finish();
      }
    }
  }
}
