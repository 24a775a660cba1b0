package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class EightCountItem extends QuizItem {

    public final MainActivity activity;

    public EightCountItem(MainActivity mainActivity) {
        activity = mainActivity;

        // answerId takes the next pendingIndex, so construction order fixes the ids.
        answerId = activity.pendingIndex++;
        word = "Eight";
        translation = "";
        pronunciation = "";
        hintText = "8";
        imageResId = R.drawable.ic_c_8;
        soundResId = R.raw.sound_effect_page_flip;
        // sortOrder holds a raw audio id, and minAge and maxAge hold drawable ids.
        sortOrder = R.raw.phonic_eight__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        notes = "#FF0000";
        difficulty = 0;

        points = 1;
        rank = 2;
        category = "OneToTen";
        type = "count";

        minAge = R.drawable.ic_shadow_puzzle_item_8;
        maxAge = R.drawable.ic_n_8;

        selected = false;
    }
}
