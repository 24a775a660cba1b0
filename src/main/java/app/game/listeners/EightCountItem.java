/*
 * Fills a QuizItem of type count for eight. It uses the same data as EightCorrectItem, but the
 * counting drawable is the main image and the numeral drawable is the alternate.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class EightCountItem extends QuizItem {

    public final MainActivity activity;

    public EightCountItem(MainActivity mainActivity) {
        activity = mainActivity;

        // Takes the current pendingIndex and then increments it, so building this item and
        // EightCorrectItem in a row gives them consecutive ids.
        answerId = activity.pendingIndex++;
        word = "Eight";
        translation = "";
        pronunciation = "";
        numeral = "8";
        imageResId = R.drawable.ic_c_8;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds a raw audio id, and shadowResId and altImageResId hold drawable ids.
        phonicResId = R.raw.phonic_eight__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;

        points = 1;
        rank = 2;
        category = "OneToTen";
        type = "count";

        shadowResId = R.drawable.ic_shadow_puzzle_item_8;
        altImageResId = R.drawable.ic_n_8;

        selected = false;
    }
}
