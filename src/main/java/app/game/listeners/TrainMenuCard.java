/*
 * Builds a ScoreHolder whose value field holds the drawable resource id of the train game's menu
 * icon.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class TrainMenuCard extends ScoreHolder {
    public TrainMenuCard(MainActivity mainActivity) {
        //set resource id
        this.value = R.drawable.ic_game_train;
    }
}
