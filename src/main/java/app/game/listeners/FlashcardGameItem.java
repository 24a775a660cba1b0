/*
 * Game-list entry whose value is the flashcard game icon, which GameListAdapter shows as the tile
 * image.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class FlashcardGameItem extends ScoreHolder {
    public FlashcardGameItem(MainActivity activity) {
        value = R.drawable.ic_game_flashcard;
    }
}
