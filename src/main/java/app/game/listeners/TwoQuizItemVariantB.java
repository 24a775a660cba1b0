package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class TwoQuizItemVariantB extends QuizItem {
    public final MainActivity mainActivity;

    public TwoQuizItemVariantB(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // answerId is the activity's pendingIndex before the increment, so ids follow construction
        // order.
        this.answerId = mainActivity.pendingIndex++;
        this.word = "Two";
        this.translation = "";
        this.pronunciation = "";
        this.hintText = "2";
        this.imageResId = R.drawable.ic_n_2;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.sortOrder = R.raw.phonic_two__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.notes = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "OneToTen";
        this.type = "correctNumber";
        // This correctNumber item shows ic_n_2 and keeps ic_c_2 in maxAge; TwoCountItem swaps the
        // two.
        this.minAge = R.drawable.ic_shadow_puzzle_item_2;
        this.maxAge = R.drawable.ic_c_2;
        this.selected = false;
    }
}
