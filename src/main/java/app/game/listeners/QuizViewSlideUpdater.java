/*
 * Per-frame update for a slide animation. It sets the view's translationY to the animated value.
 * When that value equals targetY, it detaches the view, counts the removal in clickCount, and
 * finishes the activity once the earlier count was 13 or more.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizViewSlideUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final QuizLearnActivity activity;
    public final int targetY;
    public final View view;

    public QuizViewSlideUpdater(QuizLearnActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // While activity.exiting is set, each frame only clears the view's animation and leaves
        // its position and parent unchanged.
        if (view != null && activity.exiting) {
            if (view != null)
                view.clearAnimation();
            return;
        }

        float animVal = (float) animation.getAnimatedValue();
        view.setTranslationY(animVal);
        // targetY is widened to float for this exact comparison. Removal happens only on a frame
        // whose value is exactly the target, such as the final frame of an animator that ends at
        // targetY.
        if (animVal == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                // the count before this removal decides whether the screen closes
                if (activity.clickCount++ >= 13) {
                    activity.finish();
                }
            }
        }
    }
}
