package app.game.listeners;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;
import app.game.model.PlacedQuizItem;

/**
 * Copies only index, word, number text, both images, placement and sound. Other inherited fields
 * keep their defaults, and the activity argument is not stored.
 */
public class ConnectingItemCopy extends PlacedQuizItem {

    public final PlacedQuizItem baseItem;

    public ConnectingItemCopy(ConnectingGameActivity activity, PlacedQuizItem baseItem) {

        this.baseItem = baseItem;

        this.index = this.baseItem.index;
        this.word = this.baseItem.word;

        this.numberText = this.baseItem.numberText;

        this.imageRes = this.baseItem.imageRes;
        this.puzzleImageRes = this.baseItem.puzzleImageRes;
        this.placement = this.baseItem.placement;
        this.phonicSoundRes = this.baseItem.phonicSoundRes;
    }
}
