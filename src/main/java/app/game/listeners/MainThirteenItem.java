/*
 * Quiz item for the number thirteen whose constructor fills in every field: word, numeral, images,
 * sounds, scoring, category and type. Building one takes the activity's next pendingIndex as its
 * answer id, so construction order decides the ids.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class MainThirteenItem extends QuizItem {
    public final MainActivity activity;

    public MainThirteenItem(MainActivity activity) {
        this.activity = activity;
        // This is a post-increment. If pendingIndex is 5, the item gets id 5 and the counter moves
        // to 6, so building the same item twice gives two different ids.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Thirteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "13";
        this.imageResId = R.drawable.ic_n_13;
        this.soundResId = R.raw.sound_effect_page_flip;
        // The spoken clip is stored in phonicResId, and soundResId holds the page-flip effect.
        this.phonicResId = R.raw.phonic_thirteen__us_1;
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
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_13;
        this.altImageResId = R.drawable.ic_n_13;
        this.selected = false;
    }
}
