/*
 * Chains scale animations in the tracing game. When one animation ends, it picks the next
 * animation's start scale, end scale and duration from this one's values and starts it with
 * scaleViewStatic. stepActive is false while an animation runs and becomes true once the next
 * animation starts.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingScaleListener implements Animator.AnimatorListener {
    public final TracingGameActivity activity;
    public final long duration;
    public final float fromScale;
    public final float toScale;
    public final View view;

    public TracingScaleListener(TracingGameActivity activity, long duration, float fromScale, float toScale, View view) {
        this.activity = activity;
        this.duration = duration;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.activity.stepActive = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.activity.destroyed) {
            return;
        }
        long duration = this.duration;
        float targetScale = 1.0f;
        float scaleX = 1.0f;
        // With a start scale of 0.75, the defaults hold, and the next animation runs from 1.0 to
        // 1.0 over 750 ms.
        if (this.fromScale == 0.75f) {
            duration = 750;
        } else if (this.fromScale == 1.0f && this.toScale == 1.0d) {
            duration = 750;
            scaleX = 1.0f;
            targetScale = 0.75f;
        } else if (this.fromScale == 1.0f && this.toScale == 0.75f) {
            duration = 500;
            scaleX = 0.99f;
            targetScale = 0.99f;
        } else if (this.fromScale == 0.99f && this.toScale == 0.99f) {
            // Returning here also leaves stepActive false, as onAnimationStart set it.
            return;
        } else {
            // Any other pair is followed by 1.0 to 1.0, keeping the duration this listener was
            // given.
            targetScale = 1.0f;
        }
        if (this.view != null) {
            TracingGameActivity.scaleViewStatic(this.activity, this.view, scaleX, targetScale, duration);
        }
        this.activity.stepActive = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
