/*
 * Drifts a view along a diagonal from one animated value: Y follows the value and X moves a
 * quarter as far in the opposite direction, so 200 gives X -50 and Y 200.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingFloatAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HuntingFloatAnimListener(HuntingGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        float val = (Float) va.getAnimatedValue();
        view.setTranslationX(-val / 4F);
        view.setTranslationY(val);
    }
}
