/*
 * Builds a second correctNumber QuizItem for sixteen. Like its sibling, it draws its answerId from
 * the activity's pendingIndex counter and uses the page-flip and sixteen phonic sounds.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class SixteenCorrectTwiceItem extends QuizItem {

    public final MainActivity activity;

    public SixteenCorrectTwiceItem(MainActivity mainActivity) {
        activity = mainActivity;

        // Post-increment: if pendingIndex is 2, this item gets 2 and the counter becomes 3, so it
        // never shares an id with an item built before it.
        answerId = activity.pendingIndex++;
        word = "Sixteen";
        translation = "";
        pronunciation = "";

        numeral = "16";
        imageResId = R.drawable.ic_n_16;
        soundResId = R.raw.sound_effect_page_flip;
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
        type = "correctNumber";
        // Differs from SixteenCorrectOnceItem only in rank 2 and the ic_c_16 drawable in altImageResId.
        shadowResId = R.drawable.ic_shadow_puzzle_item_16;
        altImageResId = R.drawable.ic_c_16;

        selected = false;
    }
}
