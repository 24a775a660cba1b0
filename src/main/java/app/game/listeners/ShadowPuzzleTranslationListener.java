/*
 * Applies each frame of a float ValueAnimator as the vertical translation of one view. The
 * activity passed to the constructor is not stored.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

public class ShadowPuzzleTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View movedView;

    public ShadowPuzzleTranslationListener(ShadowPuzzleGameActivity shadowPuzzleGameActivity, View view) {
        this.movedView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.movedView.setTranslationY((Float) animation.getAnimatedValue());
    }
}
