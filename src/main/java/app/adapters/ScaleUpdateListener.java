/*
 * On each frame, sets the target's alpha to the animated Float and both scales to 2.5 minus it. At
 * 1 the view is opaque at 1.5x, and at 0 it is transparent at 2.5x.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.view.View;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public ScaleUpdateListener(LearnAdapter learnAdapter, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        target.setAlpha(value);
        target.setScaleX(2.5f - value);
        target.setScaleY(2.5f - value);
    }
}
