/*
 * Score holder whose inherited value is set to the ic_game_memory_text drawable id at
 * construction.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class MemoryMenuItem extends ScoreHolder {
  public MemoryMenuItem(MainActivity activity) {
    value = R.drawable.ic_game_memory_text;
  }
}
