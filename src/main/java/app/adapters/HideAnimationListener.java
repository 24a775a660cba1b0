/*
 * Finishes a hide animation for a LearnAdapter view. If notifyOnEnd is set and the adapter has a
 * listener, it calls onComplete first. It then makes the target invisible and puts its alpha and
 * both scales back to restoreScale.
 */
package app.adapters;

import android.animation.Animator;
import android.view.View;

public class HideAnimationListener implements Animator.AnimatorListener {
    public final boolean notifyOnEnd;
    public final View target;
    public final float restoreScale;
    public final LearnAdapter owner;

    public HideAnimationListener(LearnAdapter learnAdapter, boolean notify, View view, float scale) {
        owner = learnAdapter;
        notifyOnEnd = notify;
        target = view;
        restoreScale = scale;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (notifyOnEnd && owner.listener != null)
            owner.listener.onComplete();
        // INVISIBLE keeps the view's space in the layout; the alpha and scale are reset while
        // hidden. For example, a restoreScale of 1f leaves the view opaque at normal size for its
        // next showing.
        target.setVisibility(View.INVISIBLE);
        target.setAlpha(restoreScale);
        target.setScaleX(restoreScale);
        target.setScaleY(restoreScale);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
