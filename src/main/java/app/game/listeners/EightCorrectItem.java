/*
 * Fills a QuizItem of type correctNumber for eight, with the numeral drawable as the main image
 * and the counting drawable as the alternate. Its answerId takes the activity's pendingIndex
 * before that index is incremented. As a result, each construction moves the id that later items
 * receive.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class EightCorrectItem extends QuizItem {

    public final MainActivity activity;

    public EightCorrectItem(MainActivity mainActivity) {
        activity = mainActivity;

        // Post-increment: with pendingIndex at 4 this item gets 4 and the activity is left at 5.
        answerId = activity.pendingIndex++;
        word = "Eight";
        translation = "";
        pronunciation = "";
        numeral = "8";
        imageResId = R.drawable.ic_n_8;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId, shadowResId and altImageResId hold resource ids here.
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
        type = "correctNumber";

        shadowResId = R.drawable.ic_shadow_puzzle_item_8;
        altImageResId = R.drawable.ic_c_8;

        selected = false;
    }
}
