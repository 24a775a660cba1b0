package app.game.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;

/**
 * Animates the views in the list one after another. The activity's revealIndex is the shared cursor
 * into the list.
 */
public class TracingSequenceListener implements Animator.AnimatorListener {
    public final TracingGameActivity activity;
    public final long duration;
    public final float fromScale;
    public final float toScale;
    public final ArrayList views;

    public TracingSequenceListener(TracingGameActivity activity, ArrayList views, float fromScale, float toScale, long duration) {
        this.activity = activity;
        this.views = views;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Incremented at start, so at end it already points past the view just animated.
        this.activity.revealIndex++;
        this.activity.stepActive = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.activity.destroyed) {
            return;
        }
        // A null list or a cursor past the end means the sequence is done, so the hand guide is
        // reset.
        if (this.views == null || this.views.size() <= this.activity.revealIndex) {
            TracingGameActivity.resetHandGuide(this.activity);
            return;
        }
        // Skip empty slots until the next view to animate
        while (this.views.size() > this.activity.revealIndex && this.views.get(this.activity.revealIndex) == null) {
            this.activity.revealIndex++;
        }
        // If only null slots were left the sequence is done, as above. Otherwise the next view
        // starts from zero scale and gets the same list and parameters, so the chain continues.
        if (this.views.size() > this.activity.revealIndex && this.views.get(this.activity.revealIndex) != null) {
            ((ImageView) this.views.get(this.activity.revealIndex)).setScaleX(0.0f);
            ((ImageView) this.views.get(this.activity.revealIndex)).setScaleY(0.0f);
            TracingGameActivity.scaleViewWithListStatic(this.activity, (View) this.views.get(this.activity.revealIndex), this.fromScale, this.toScale, this.duration, this.views);
        } else {
            TracingGameActivity.resetHandGuide(this.activity);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
