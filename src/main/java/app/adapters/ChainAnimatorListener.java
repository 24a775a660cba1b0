/*
 * Chains animations: when the animation this listener is attached to ends, it starts the stored
 * ObjectAnimator, so two animations run one after the other.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public class ChainAnimatorListener extends AnimatorListenerAdapter {

    public final ObjectAnimator animator;

    public ChainAnimatorListener(TextCardAdapter adapter, ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.animator.start();
    }
}
