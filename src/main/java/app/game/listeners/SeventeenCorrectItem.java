/*
 * Builds a QuizItem for seventeen in the ElevenToTwenty set with type correctNumber. It takes its
 * answerId from the activity's pendingIndex counter and uses the numeral drawable, the page-flip
 * sound and the phonic sound.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class SeventeenCorrectItem extends QuizItem {

    public final MainActivity activity;

    public SeventeenCorrectItem(MainActivity mainActivity) {
        activity = mainActivity;

        // Post-increment: if pendingIndex is 4, this item gets 4 and the next item built gets 5,
        // so items built one after another get distinct ids.
        answerId = activity.pendingIndex++;
        word = "Seventeen";
        translation = "";
        pronunciation = "";

        numeral = "17";
        imageResId = R.drawable.ic_n_17;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the phonic sound resource id, and shadowResId and altImageResId hold drawable ids.
        phonicResId = R.raw.phonic_seventeen__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";

        difficulty = 0;
        points = 1;
        rank = 1;
        category = "ElevenToTwenty";
        type = "correctNumber";
        shadowResId = R.drawable.ic_shadow_puzzle_item_17;
        altImageResId = R.drawable.ic_n_17;

        selected = false;
    }
}
