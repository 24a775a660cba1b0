package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.PatternGameActivity;

/**
 * Moves the view vertically to follow the animator. The activity argument is unused.
 */
public class PatternTranslationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public PatternTranslationListener(final PatternGameActivity activity, final View view) {
        this.view = view;
    }

    //region Implementation of AnimatorUpdateListener
    /**
     * <p>Notifies the occurrence of another frame of the animation.</p>
     *
     * @param animation The animation being updated.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float animatedValue = (Float) animation.getAnimatedValue();
        view.setTranslationY(animatedValue);
    }
    //endregion
}
