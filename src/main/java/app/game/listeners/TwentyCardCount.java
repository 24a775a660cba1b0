/*
 * Defines a counting quiz card for twenty, in the ElevenToTwenty category, with fixed values in
 * every QuizItem field except answerId.
 */
package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class TwentyCardCount extends QuizItem {
    public final MainActivity activity;

    public TwentyCardCount(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the current pendingIndex as answerId and advances it by one.
        answerId = activity.pendingIndex++;
        word = "Twenty";
        translation = "";
        pronunciation = "";
        numeral = "20";
        // On this count card the main image is ic_c_20 and the alternate image is ic_n_20.
        imageResId = R.drawable.ic_c_20;
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_twenty__us_1_rr;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000"; //255-0-0
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "ElevenToTwenty";
        // Apart from type "count" and the two image fields, this card matches
        // TwentyCardCorrectTwo.
        type = "count";
        shadowResId = R.drawable.ic_shadow_puzzle_item_20;
        altImageResId = R.drawable.ic_n_20;
        selected = false;
    }
}
