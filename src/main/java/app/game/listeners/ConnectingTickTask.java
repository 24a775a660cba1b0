package app.game.listeners;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, not the UI thread; each run counts one idle tick through onIdleTick.
 */
public class ConnectingTickTask extends TimerTask {
  public final ConnectingGameActivity activity;

  public ConnectingTickTask(ConnectingGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ConnectingGameActivity.onIdleTick(activity);
  }
}
