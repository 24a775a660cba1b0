/*
 * Defines a counting quiz card for three, in the OneToTen category, with fixed values in every
 * QuizItem field except answerId.
 */
package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class ThreeCard extends QuizItem {
    public final MainActivity activity;

    public ThreeCard(MainActivity activity) {
        this.activity = activity;
        // Takes the next answerId from the activity's shared counter, so ids follow construction order.
        answerId = activity.pendingIndex++;
        word = "Three";
        translation = "";
        pronunciation = "";
        numeral = "3";
        // On this count card the main image is ic_c_3, with ic_n_3 as the alternate image.
        imageResId = R.drawable.ic_c_3;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken number, while soundResId is a page-flip effect.
        phonicResId = R.raw.phonic_three__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000"; //255-0-0
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "OneToTen";
        type = "count";
        shadowResId = R.drawable.ic_shadow_puzzle_item_3;
        altImageResId = R.drawable.ic_n_3;
        selected = false;
    }
}
