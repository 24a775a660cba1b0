/*
 * Used in the tracing game: each animated float becomes the view's vertical translation. The
 * TracingGameActivity argument is not stored.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View movedView;

    public TranslationUpdateListener(TracingGameActivity tracingGameActivity, View view) {
        this.movedView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.movedView.setTranslationY((Float) animation.getAnimatedValue());
    }
}
