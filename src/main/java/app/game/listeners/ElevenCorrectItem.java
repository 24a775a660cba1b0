/*
 * Builds a fixed QuizItem for eleven of type correctNumber in the ElevenToTwenty category, with
 * rank 2. Every field is a constant except answerId, which comes from the activity's pendingIndex.
 * Creating three items in a row on a counter at 4 gives ids 4, 5 and 6 and leaves the counter at
 * 7. Its image pair is ic_n_11 with ic_c_11 as the alternate, the reverse of ElevenCountItem.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class ElevenCorrectItem extends QuizItem {
    public final MainActivity activity;

    public ElevenCorrectItem(MainActivity activity) {
        this.activity = activity;
        // Takes the next answer id and advances the activity's counter.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Eleven";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "11";
        this.imageResId = R.drawable.ic_n_11;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_eleven__us_1;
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
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_11;
        this.altImageResId = R.drawable.ic_c_11;
        this.selected = false;
    }
}
