package app.game.listeners;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;
import app.game.model.PlacedQuizItem;

/**
 * Copies only answerId, slot index, word, number text, both images, placement and sound. Other inherited fields
 * keep their defaults, and the activity argument is not stored.
 */
public class ConnectingItemCopy extends PlacedQuizItem {

    public final PlacedQuizItem baseItem;

    public ConnectingItemCopy(ConnectingGameActivity activity, PlacedQuizItem baseItem) {

        this.baseItem = baseItem;

        this.answerId = this.baseItem.answerId;
        this.slotIndex = this.baseItem.slotIndex;
        this.word = this.baseItem.word;

        this.numeral = this.baseItem.numeral;

        this.imageResId = this.baseItem.imageResId;
        this.altImageResId = this.baseItem.altImageResId;
        this.placement = this.baseItem.placement;
        this.phonicResId = this.baseItem.phonicResId;
    }
}
