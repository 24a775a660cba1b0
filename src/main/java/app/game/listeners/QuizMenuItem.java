/*
 * Score holder whose inherited value is set to the ic_game_quiz drawable id at construction.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class QuizMenuItem extends ScoreHolder {
  public QuizMenuItem(MainActivity activity) {
    value = R.drawable.ic_game_quiz;
  }
}
