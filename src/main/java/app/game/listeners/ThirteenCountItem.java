/*
 * Builds a thirteen QuizItem of type count with a page-flip sound and the spoken-number sound. It
 * has the same rank, points, category and shadow image as the thirteen correct-number entry, and
 * its answer id comes from the activity's counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Counting entry for thirteen; its image and altImageResId are the swapped version of
 * ThirteenCorrectItem's.
 */
public class ThirteenCountItem extends QuizItem {
    public final MainActivity activity;

    public ThirteenCountItem(MainActivity activity) {
        this.activity = activity;

        // Post-increment gives this item the current pendingIndex and advances it; a value of 7
        // here leaves 8 for the next item built.
        answerId = this.activity.pendingIndex++;
        word = "Thirteen";
        translation = "";
        pronunciation = "";
        numeral = "13";
        imageResId = R.drawable.ic_c_13;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken-number sound resource.
        phonicResId = R.raw.phonic_thirteen__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "ElevenToTwenty";
        type = "count";
        shadowResId = R.drawable.ic_shadow_puzzle_item_13;
        altImageResId = R.drawable.ic_n_13;
        selected = false;
    }
}
