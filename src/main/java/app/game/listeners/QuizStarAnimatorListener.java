package app.game.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

/**
 * Chains the three-star reveal: when one star's animation ends, the next star starts flipping.
 */
public class QuizStarAnimatorListener implements Animator.AnimatorListener {

    public final int starIndex;
    public final QuizLearnActivity activity;
    public final float scaleX;
    public final float scaleY;
    public final View view;

    public QuizStarAnimatorListener(QuizLearnActivity activity, float scaleX, float scaleY, View view, int starIndex) {
        this.activity = activity;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.view = view;
        this.starIndex = starIndex;
    }

    //region Implementation of AnimatorListener
    /**
     * <p>Notifies the end of an animation.</p>
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the activity is exiting, the chain stops and no later star flips.
        if (!activity.exiting) {
            // A star shrunk during its animation is restored to full size. Stars at or above 1x
            // are left as they are.
            if (scaleX < 1f || scaleY < 1f) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }

            // Star 1 starts star 2, and star 2 starts star 3. Any other index, including 3, ends
            // the chain.
            if (starIndex == 1) {
                final View lightStar = activity.findViewById(R.id.iv_star_second);

                // findViewById returns null when the layout has no such view, so the flip is
                // skipped.
                if (lightStar != null) {
                    QuizLearnActivity.flipStar(activity, (ImageView) lightStar, starIndex + 1);
                }
            } else if (starIndex == 2) {
                final View lightStar = activity.findViewById(R.id.iv_star_third);

                if (lightStar != null) {
                    QuizLearnActivity.flipStar(activity, (ImageView) lightStar, starIndex + 1);
                }
            }
        }
    }

    /**
     * <p>Notifies the cancellation of an animation.</p>
     *
     * @param animation The animation which was canceled.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    /**
     * <p>Notifies the start of an animation.</p>
     *
     * @param animation The started animation.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * <p>Notifies the repetition of an animation.</p>
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animator animation) {

    }
    //endregion
}
