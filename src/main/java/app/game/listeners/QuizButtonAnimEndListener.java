/*
 * Finishes a quiz button's press animation by removing the button from its parent and counting it
 * in the activity's bubbleCounter; only the end callback does anything.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class QuizButtonAnimEndListener implements Animator.AnimatorListener {

  public final QuizButtonClickListener owner;

  public QuizButtonAnimEndListener(QuizButtonClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ViewGroup parent = (ViewGroup) owner.button.getParent();
    if (parent != null) {
      parent.removeView(owner.button);
      // Compares the count before incrementing it: starting from 0, the fourteenth removal sees 13
      // and finishes the activity.
      if (owner.activity.bubbleCounter++ >= 13)
        owner.activity.finish();
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
