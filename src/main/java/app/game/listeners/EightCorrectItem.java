package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class EightCorrectItem extends QuizItem {

    public final MainActivity activity;

    public EightCorrectItem(MainActivity mainActivity) {
        activity = mainActivity;

        // Each construction takes the next pendingIndex as answerId, so creation order decides the
        // ids.
        answerId = activity.pendingIndex++;
        word = "Eight";
        translation = "";
        pronunciation = "";
        hintText = "8";
        imageResId = R.drawable.ic_n_8;
        soundResId = R.raw.sound_effect_page_flip;
        // sortOrder, minAge and maxAge hold resource ids here, not numbers.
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
        type = "correctNumber";

        minAge = R.drawable.ic_shadow_puzzle_item_8;
        maxAge = R.drawable.ic_c_8;

        selected = false;
    }
}
