/*
 * Defines one quiz card for the number four, with every inherited QuizItem field set to a fixed
 * value at construction. Only answerId varies, because it is drawn from the main activity's
 * counter.
 */
package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class FourCardCorrectOne extends QuizItem {
    public final MainActivity activity;

    public FourCardCorrectOne(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the current pendingIndex as answerId and advances it by one.
        answerId = activity.pendingIndex++;
        word = "Four";
        translation = "";
        pronunciation = "";
        numeral = "4";
        imageResId = R.drawable.ic_n_4;
        // The card's sound is a page-flip effect, while the spoken number comes from phonicResId.
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_four__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000"; //255-0-0
        difficulty = 0;
        points = 1;
        rank = 1;
        category = "OneToTen";
        type = "correctNumber";
        shadowResId = R.drawable.ic_shadow_puzzle_item_4;
        // On this card the alternate image is the same as imageResId.
        altImageResId = R.drawable.ic_n_4;
        selected = false;
    }
}
