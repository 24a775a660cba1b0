/*
 * Wraps a QuizItem for the connecting game as a PlacedQuizItem: it copies the item's answer id,
 * word, numeral, image ids and phonic id, and uses the given index as the slot.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

import app.game.model.PlacedQuizItem;
import app.game.model.QuizItem;

public class ConnectingNumberItem extends PlacedQuizItem {
    public final QuizItem source;
    public final int index;

    public ConnectingNumberItem(ConnectingGameActivity activity, QuizItem item, int index) {
        super();

        this.source = item;
        this.index = index;

        answerId = source.answerId;
        word = source.word;

        numeral = source.numeral;
        imageResId = source.imageResId;
        altImageResId = source.altImageResId;

        // slotIndex always equals index, so index 3 gives slotIndex 3.
        slotIndex = this.index;

        phonicResId = source.phonicResId;
    }
}
