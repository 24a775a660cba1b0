/*
 * Copies each animated value from a ValueAnimator into the view's vertical translation. The
 * animator must produce Float values, because each update casts to Float.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.MemoryGameActivity;

public class MemoryTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public MemoryTranslateListener(MemoryGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        final float value = (Float) (va.getAnimatedValue());
        view.setTranslationY(value);
    }
}
