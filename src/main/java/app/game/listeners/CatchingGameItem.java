/*
 * A score holder that only sets value to the catching-game icon drawable.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class CatchingGameItem extends ScoreHolder {
	public CatchingGameItem(MainActivity context) {
		value = R.drawable.ic_game_catching;
	}
}
