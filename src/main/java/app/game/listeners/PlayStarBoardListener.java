/*
 * When a Play animation ends, shows the star board if this listener was built with showStars. It
 * does nothing once the activity reports stopped.
 */
package app.game.listeners;

import android.view.animation.Animation;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayStarBoardListener implements Animation.AnimationListener {

    public final boolean showStars;

    public final PlayActivity activity;

    public PlayStarBoardListener(PlayActivity activity, boolean showStars) {

        this.activity = activity;

        this.showStars = showStars;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (PlayActivity.isStopped(activity)) {

            return;
        }

        // The star board is shown only when no view with id rl_star_board is in the layout yet.
        // With showStars false, nothing happens.
        if (showStars && activity.findViewById(R.id.rl_star_board) == null) {

            PlayActivity.showStarBoard(activity);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
