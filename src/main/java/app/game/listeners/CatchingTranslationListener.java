/*
 * On each animation frame, copies the ValueAnimator's current value onto a view's vertical offset,
 * so the animator moves the view up or down.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

public class CatchingTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public CatchingTranslationListener(CatchingGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects Float values, as from ValueAnimator.ofFloat; other value types throw
        // ClassCastException.
        this.view.setTranslationY((Float) animation.getAnimatedValue());
    }
}
