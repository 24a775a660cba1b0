/*
 * Keeps a view's vertical offset in step with a ValueAnimator. Each update writes the animated
 * value to translationY, with no end check, removal or counting, unlike MemoryTextMoveListener.
 * The view must be non-null when updates arrive.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.MemoryTextGameActivity;

public class MemoryTextTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    /**
     * The activity argument is not kept.
     */
    public MemoryTextTranslateListener(MemoryTextGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values or this cast fails; each value becomes the view's
        // vertical offset.
        float current = (Float) animation.getAnimatedValue();

        view.setTranslationY(current);
    }
}
