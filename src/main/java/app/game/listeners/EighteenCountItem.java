package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class EighteenCountItem extends QuizItem {
    public final MainActivity mainActivity;

    public EighteenCountItem(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Uses pendingIndex as answerId and increments it, so each item gets a distinct id.
        this.answerId = this.mainActivity.pendingIndex++;
        this.word = "Eighteen";
        this.translation = "";
        this.pronunciation = "";
        this.hintText = "18";
        this.imageResId = R.drawable.ic_c_18;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.sortOrder = R.raw.phonic_eighteen__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.notes = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "ElevenToTwenty";
        // For count items the counting picture is the main image and the numeral sits in maxAge.
        this.type = "count";
        this.minAge = R.drawable.ic_shadow_puzzle_item_18;
        this.maxAge = R.drawable.ic_n_18;
        this.selected = false;
    }
}
