/*
 * Slides a view vertically and, once the animated value reaches targetY, removes it from its
 * parent and counts the match on the activity, finishing the activity after enough removals.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchGameMoveListener implements ValueAnimator.AnimatorUpdateListener {
  public final int targetY;
  public final View view;
  public final MatchGameActivity activity;

  public MatchGameMoveListener(MatchGameActivity activity, View view, int targetY) {
    this.activity = activity;
    this.view = view;
    this.targetY = targetY;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (float) animation.getAnimatedValue();
    view.setTranslationY(animatedValue);
    // Only an update exactly equal to targetY continues, such as a final frame that ends there.
    if (animatedValue != targetY)
      return;

    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
      activity.celebrating = false;
      // Tests the count before incrementing it: starting from 0, the tenth removal sees 9 and
      // finishes.
      if (activity.matchedCount++ >= 9) {
        activity.celebrating = false;
        activity.finish();
      }
    }
  }
}
