package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class MainTwelveItemA extends QuizItem {
    public final MainActivity activity;

    public MainTwelveItemA(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the activity's next answer id and advances the counter, so the
        // order of construction decides the ids.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Twelve";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "12";
        this.imageResId = R.drawable.ic_n_12;
        this.soundResId = R.raw.sound_effect_page_flip;
        // The spoken clip is stored in phonicResId, and QuizLearnAudioListener plays it from there.
        // soundResId holds the page-flip effect.
        this.phonicResId = R.raw.phonic_twelve__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 1;
        this.category = "ElevenToTwenty";
        this.type = "correctNumber";
        // shadowResId and altImageResId hold drawable resource ids here.
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_12;
        this.altImageResId = R.drawable.ic_n_12;
        this.selected = false;
    }
}
