package app.adapters;

import android.animation.Animator;
import android.view.View;

public class FadeInEndListener implements Animator.AnimatorListener {
    public final boolean restoreScale;
    public final View target;
    public final LearnAdapter owner;

    public FadeInEndListener(LearnAdapter learnAdapter, boolean restoreScale, View target) {
        owner = learnAdapter;
        this.restoreScale = restoreScale;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * When restoreScale is true, the target settles to scale 1 over 300ms at the end. When it is
     * false, ending does nothing. A cancelled Animator also reports end.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (restoreScale)
            owner.animateScale(target, 1f, 1f, 300L, false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
