/*
 * Chains the star-award steps on the play screen, choosing what follows an ended animation from
 * showStars and scale. With stars shown, a view scaled above 1 is scaled back to 1 over 500 ms; at
 * 1 or below, the star board is moved over 250 ms and a short slide sound plays on the activity's
 * shared player. Without stars, the first star is flipped. Nothing happens once the activity is
 * exiting.
 */
package app.game.listeners;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayStarAnimationListener implements Animator.AnimatorListener {
    public PlayStarAnimationListener(PlayActivity playActivity, boolean showStars, float scale, View animateView) {
        this.activity = playActivity;
        this.showStars = showStars;
        this.scale = scale;
        this.view = animateView;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        if (!PlayActivity.isExiting(this.activity)) {
            if (this.showStars) {
                // Any scale above 1.0, such as 1.2, takes the scale-back branch, while exactly 1.0
                // or less goes on to the star board.
                if (this.scale > 1.0f) {
                    PlayActivity.animateActivityViewScale(this.activity, this.view, 1.0f, 1.0f, true, 500);
                } else {
                    LinearLayout linearLayout = this.activity.findViewById(R.id.ll_star_board);
                    // findViewById returns null when the current layout has no star board, and
                    // then neither the slide nor the sound runs.
                    if (linearLayout != null) {
                        // The board translation passes 250 ms, 0 and a quarter of the screen
                        // height. For example, a 1600 px screen gives 0 and 400.
                        PlayActivity.animateTranslation(this.activity, linearLayout, 250, 0.0f, PlayActivity.getScreenHeight(this.activity) / 4, false);
                        // The old player is released before the field is replaced.
                        PlayActivity.releasePlayer(this.activity, this.activity.mediaPlayer);
                        // create returns null if the sound cannot be loaded, and the following
                        // check skips playback in that case.
                        this.activity.mediaPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
                        if (this.activity.mediaPlayer != null) {
                            this.activity.mediaPlayer.setLooping(false);
                            this.activity.mediaPlayer.start();
                            this.activity.mediaPlayer.setOnPreparedListener(new MediaStartOnPrepared(this));
                        }
                    }
                }
            } else {
                ImageView imageView = this.activity.findViewById(R.id.iv_star_first);
                // If the layout has no first star view, the no-stars branch does nothing.
                if (imageView != null) {
                    PlayActivity.flipStar(this.activity, imageView);
                }
            }
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }


    public final PlayActivity activity;
    public final boolean showStars;
    public final float scale;
    public final View view;
}
