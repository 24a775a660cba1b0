package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class FifteenCardItemOne extends QuizItem {

    public final MainActivity activity;

    /**
     * This is the rank 1 Fifteen card. It uses ic_n_15 as its image and as altImageResId, and its type is
     * "correctNumber".
     */
    public FifteenCardItemOne(MainActivity activity) {
        super();

        this.activity = activity;
        // Takes the next pendingIndex. Construction order decides the answerId.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Fifteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "15";
        this.imageResId = R.drawable.ic_n_15;
        this.soundResId = R.raw.sound_effect_page_flip;
        // The spoken "fifteen" clip is kept in phonicResId.
        this.phonicResId = R.raw.phonic_fifteen__us_1;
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
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_15;
        this.altImageResId = R.drawable.ic_n_15;
        this.selected = false;
    }
}
