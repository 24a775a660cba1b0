/*
 * Drives one falling view frame by frame. Each animator update sets the view's Y translation to
 * the animated value. When that value equals targetY, the view is removed from its parent and
 * counted in activity.spawnCount. Once enough views have fallen, the activity finishes.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternFallListener implements ValueAnimator.AnimatorUpdateListener {

    public final int targetY;
    public final View view;
    public final PatternGameActivity activity;

    public PatternFallListener(final PatternGameActivity activity, final View view, final int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    //region Implementation of AnimatorUpdateListener
    /**
     * <p>Notifies the occurrence of another frame of the animation.</p>
     *
     * @param animation The animation being updated.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float animatedValue = (Float) animation.getAnimatedValue();
        view.setTranslationY(animatedValue);

        // This is an exact float comparison with an int, so removal happens only if the animator
        // reports exactly targetY.
        if (animatedValue == targetY) {
            final ViewGroup parent = (ViewGroup) view.getParent();

            // Once the view has been removed it has no parent, so a later frame cannot remove or
            // count it a second time.
            if (parent != null) {
                parent.removeView(view);

                // The post-increment compares the old count: a count of 9 becomes 10 and finishes
                // the activity.
                if (activity.spawnCount++ >= 9) {
                    activity.finish();
                }
            }
        }
    }
    //endregion
}
