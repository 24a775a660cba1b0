/*
 * Builds a QuizItem for sixteen in the ElevenToTwenty set with type count. Its id comes from the
 * activity's pendingIndex counter, which it advances by one.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class SixteenCountItem extends QuizItem {

    public final MainActivity activity;

    public SixteenCountItem(MainActivity mainActivity) {
        activity = mainActivity;

        answerId = activity.pendingIndex++;
        word = "Sixteen";
        translation = "";
        pronunciation = "";

        numeral = "16";
        // Its image fields are the reverse of the correctNumber items: the main image is ic_c_16
        // and the alternate image is the ic_n_16 numeral.
        imageResId = R.drawable.ic_c_16;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds a phonic sound resource id, and shadowResId and altImageResId hold drawable ids.
        phonicResId = R.raw.phonic_sixteen__us_1;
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
        shadowResId = R.drawable.ic_shadow_puzzle_item_16;
        altImageResId = R.drawable.ic_n_16;

        selected = false;
    }
}
