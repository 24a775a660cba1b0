/*
 * Defines a second quiz card for four, filled with the same fixed values as FourCardCorrectOne
 * except for its rank and alternate image. Its answerId comes from the main activity's counter.
 */
package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class FourCardCorrectTwo extends QuizItem {
    public final MainActivity activity;

    public FourCardCorrectTwo(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the current pendingIndex as answerId and advances it by one.
        answerId = activity.pendingIndex++;
        word = "Four";
        translation = "";
        pronunciation = "";
        numeral = "4";
        imageResId = R.drawable.ic_n_4;
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_four__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000"; //255-0-0
        difficulty = 0;
        points = 1;
        // Rank 2 and the ic_c_4 alternate image are the only fields that set this card apart from
        // FourCardCorrectOne.
        rank = 2;
        category = "OneToTen";
        type = "correctNumber";
        shadowResId = R.drawable.ic_shadow_puzzle_item_4;
        altImageResId = R.drawable.ic_c_4;
        selected = false;
    }
}
