/*
 * Ends the press animation started by LocoAdapter.animateScale. When a shrink finishes with
 * restoreScale set, it asks the adapter to scale the same view back to 1.0 over 100 ms without
 * another restore. A cancelled animation triggers nothing, so the view keeps whatever scale it had
 * reached.
 */
package app.adapters;

import android.animation.Animator;
import android.view.View;

public class ScaleRestoreAnimatorListener implements Animator.AnimatorListener {
    public final LocoAdapter adapter;
    public final boolean restoreScale;
    public final View view;

    public ScaleRestoreAnimatorListener(LocoAdapter adapter, boolean restoreScale, View view) {
        this.adapter = adapter;
        this.restoreScale = restoreScale;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The follow-up passes false, so a press produces exactly one shrink-and-grow cycle.
        if (restoreScale) {
            this.adapter.animateScale(this.view, 1.0F, 1.0F, 100, false);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
