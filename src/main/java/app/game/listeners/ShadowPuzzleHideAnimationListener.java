/*
 * Finishes hiding a piece in the shadow puzzle. When its Animation ends and the activity is not
 * exiting, the puzzle view's scale is restored to 1 and a second view is removed from the layout.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

public class ShadowPuzzleHideAnimationListener implements Animation.AnimationListener {
    public final ShadowPuzzleGameActivity shadowPuzzleActivity;
    public final View puzzleView;
    public final View hiddenView;

    public ShadowPuzzleHideAnimationListener(ShadowPuzzleGameActivity shadowPuzzleGameActivity, View puzzleView, View hiddenView) {
        shadowPuzzleActivity = shadowPuzzleGameActivity;
        this.puzzleView = puzzleView;
        this.hiddenView = hiddenView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (shadowPuzzleActivity.exiting) {
            return;
        }
        this.puzzleView.setScaleX(1.0f);
        this.puzzleView.setScaleY(1.0f);
        // Resetting idleSeconds restarts the activity's idle count. GONE, unlike INVISIBLE, also
        // frees the view's layout space.
        shadowPuzzleActivity.idleSeconds = 0;
        this.hiddenView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
