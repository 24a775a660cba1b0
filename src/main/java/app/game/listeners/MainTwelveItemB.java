package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class MainTwelveItemB extends QuizItem {
    public final MainActivity activity;

    public MainTwelveItemB(MainActivity activity) {
        this.activity = activity;
        // Takes the next answer id and advances the activity's counter. This item differs from
        // MainTwelveItemA only in rank 2 and altImageResId.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Twelve";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "12";
        this.imageResId = R.drawable.ic_n_12;
        this.soundResId = R.raw.sound_effect_page_flip;
        // The spoken clip is stored in phonicResId, and soundResId holds the page-flip effect.
        this.phonicResId = R.raw.phonic_twelve__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "ElevenToTwenty";
        this.type = "correctNumber";
        // shadowResId and altImageResId hold drawable resource ids here.
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_12;
        this.altImageResId = R.drawable.ic_c_12;
        this.selected = false;
    }
}
