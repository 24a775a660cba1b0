/*
 * Fills a QuizItem with the fixed data for fourteen. It takes a sequential answer id from the main
 * activity and sets the numeral, two images, a page-flip sound, the spoken-number sound, a shadow
 * image, and the category and type labels.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Correct-number entry for fourteen; its altImageResId holds the counting image instead of the numeral picture.
 */
public class FourteenCorrectItem extends QuizItem {
    public final MainActivity activity;

    public FourteenCorrectItem(MainActivity activity) {
        this.activity = activity;

        // Post-increment hands this item the activity's current pendingIndex and moves the counter
        // on by one, so creation order fixes the ids; with pendingIndex at 5 this item gets 5 and
        // the next gets 6.
        answerId = this.activity.pendingIndex++;
        word = "Fourteen";
        translation = "";
        pronunciation = "";
        numeral = "14";
        imageResId = R.drawable.ic_n_14;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken-number sound resource.
        phonicResId = R.raw.phonic_fourteen__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "ElevenToTwenty";
        type = "correctNumber";
        shadowResId = R.drawable.ic_shadow_puzzle_item_14;
        altImageResId = R.drawable.ic_c_14;
        selected = false;
    }
}
