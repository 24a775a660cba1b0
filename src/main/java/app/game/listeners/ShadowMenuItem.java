/*
 * Score holder whose inherited value is set to the ic_game_shadow drawable id at construction.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class ShadowMenuItem extends ScoreHolder {
  public ShadowMenuItem(MainActivity activity) {
    value = R.drawable.ic_game_shadow;
  }
}
