package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizGameActivity;

/**
 * Answer button handler: plays a sound chosen by the rocket flag and animates the button away, once.
 */
public class QuizButtonClickListener implements View.OnClickListener {

  public final ImageButton button;

  public final boolean isRocket;

  public final QuizGameActivity activity;

  public QuizButtonClickListener(QuizGameActivity activity, boolean isRocket,
                                 ImageButton button) {
    this.isRocket = isRocket;
    this.activity = activity;
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    // Selected marks an answered button; later taps are ignored.
    if (v.isSelected())
      return;

    v.setSelected(true);

    // Only one nextPlayer is kept; the old one is stopped and released before a new one replaces
    // it.
    if (this.activity.nextPlayer != null) {
      this.activity.nextPlayer.stop();
      this.activity.nextPlayer.release();
      this.activity.nextPlayer = null;
    }

    this.activity.nextPlayer = this.isRocket ?
        MediaPlayer.create(this.activity, R.raw.main_sound_comedy_missle_launch) :
        MediaPlayer.create(this.activity, R.raw.main_balloon_blow2);

    if (this.activity.nextPlayer != null && !this.activity.nextPlayer.isPlaying())
      this.activity.nextPlayer.start();

    // Rocket: 800 ms, rises 300 px to half opacity. Balloon: 250 ms fade to invisible in place.
    // Both scale to 1.5x.
    v.animate()
        .scaleX(1.5F)
        .scaleY(1.5F)
        .alpha(this.isRocket ? .5F : .0F)
        .translationY(this.isRocket ? -300.f : v.getTranslationY())
        .setDuration(this.isRocket ? 800 : 250)
        .setListener(new QuizButtonAnimEndListener(this));
  }
}
