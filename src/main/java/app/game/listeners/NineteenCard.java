/*
 * Defines a counting quiz card for nineteen, in the ElevenToTwenty category, with every QuizItem
 * field set to a fixed value except answerId.
 */
package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class NineteenCard extends QuizItem {
    public final MainActivity activity;

    public NineteenCard(MainActivity activity) {
        this.activity = activity;
        // Takes the activity's current pendingIndex and advances it, so ids follow the order in
        // which cards are built.
        answerId = activity.pendingIndex++;
        word = "Nineteen";
        translation = "";
        pronunciation = "";
        numeral = "19";
        // On this count card the main image is ic_c_19 and the alternate image is ic_n_19.
        imageResId = R.drawable.ic_c_19;
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_nineteen__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000"; //255-0-0
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "ElevenToTwenty";
        type = "count";
        shadowResId = R.drawable.ic_shadow_puzzle_item_19;
        altImageResId = R.drawable.ic_n_19;
        selected = false;
    }
}
