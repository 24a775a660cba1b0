package app.game.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

import java.util.ArrayList;

/**
 * Chains scale-in animations over views, using activity.chainIndex as the index of the next view.
 */
public class ConnectingChainListener implements Animator.AnimatorListener {

    //current activity
    public final ConnectingGameActivity activity;
    public final float screenDensity;
    public final ArrayList views;
    public final float scaleX;
    public final float scaleY;
    public final long animationDuration;

    public ConnectingChainListener(ConnectingGameActivity connectingGameActivity, float screenDensity, ArrayList views, float scaleX, float scaleY, long animationDuration) {
        activity = connectingGameActivity;
        this.screenDensity = screenDensity;
        this.views = views;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.animationDuration = animationDuration;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //if not finishing and screenDensity less or equal to 0
        if (!activity.finishing && screenDensity <= 0) {
            //increase chainIndex
            activity.chainIndex++;
            //if images not null and images size bigger then chainIndex
            if (views != null && views.size() > activity.chainIndex) {
                //if next view not null
                if (views.get(activity.chainIndex) != null) {
                    //set scale x of next view - reset
                    ((ImageView) views.get(activity.chainIndex)).setScaleX(0f);
                    //set scale y of next view - reset
                    ((ImageView) views.get(activity.chainIndex)).setScaleY(0f);
                    //animate next view
                    ConnectingGameActivity.runScaleAnimation(activity, (View) views.get(activity.chainIndex), scaleX, scaleY, animationDuration, views, screenDensity);
                }
            } else {
                //reset chainIndex
                activity.chainIndex = 0;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
