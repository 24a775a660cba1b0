/*
 * Moves a view vertically by applying each float from a ValueAnimator as its translation. When the
 * value reaches targetY, it removes the view from its parent and counts the removal on the
 * activity's shared bubbleCount. Once enough views are gone, it finishes the activity.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

public class ConnectingTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConnectingGameActivity activity;
    public final View view;
    public final int targetY;

    public ConnectingTranslateListener(ConnectingGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // While the activity is finishing, the view's animation is cleared and no further
        // translation is applied.
        if ((view != null) && activity.finishing) {
            view.clearAnimation();
            return;
        }
        float current = (Float) animation.getAnimatedValue();

        view.setTranslationY(current);

        // This is an exact float comparison, so removal happens only on a frame whose value equals
        // targetY, such as a final frame that lands on it.
        if (current == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();

            // A null parent means the view was already removed, so a later matching frame does not
            // count it twice.
            if (parent != null) {
                parent.removeView(view);

                // compares the count before it is incremented
                if (activity.bubbleCount++ >= 13) {
                    // A bubbleCount of 13 before this removal finishes the activity, for example
                    // on the fourteenth removal when counting from 0.
                    activity.finish();
                }
            }
        }
    }
}
