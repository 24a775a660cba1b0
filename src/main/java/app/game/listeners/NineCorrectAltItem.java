package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NineCorrectAltItem extends QuizItem {

    public final MainActivity activity;

    public NineCorrectAltItem(MainActivity mainActivity) {
        activity = mainActivity;

        // answerId takes the next pendingIndex; phonicResId, shadowResId and altImageResId hold resource ids.
        answerId = activity.pendingIndex++;
        word = "Nine";
        translation = "";
        pronunciation = "";
        numeral = "9";
        imageResId = R.drawable.ic_n_9;
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_nine__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;

        points = 1;
        // Differs from NineCorrectItem only in rank, 2 here, and the altImageResId drawable.
        rank = 2;
        category = "OneToTen";
        type = "correctNumber";

        shadowResId = R.drawable.ic_shadow_puzzle_item_9;
        altImageResId = R.drawable.ic_c_9;

        selected = false;
    }
}
