/*
 * Gives the menu its wood puzzle card, whose value is the icon's drawable id; gameIntentOf opens
 * WoodPuzzleGameActivity for this card.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

/**
 * Menu card whose value is the wood puzzle game's drawable resource id.
 */
public class WoodPuzzleMenuCard extends ScoreHolder {
    public WoodPuzzleMenuCard(MainActivity mainActivity) {
        //set resource id
        this.value = R.drawable.ic_game_wood_puzzle;
    }
}
