/*
 * Quiz item for eight with type correctNumber, filled with fixed word, numeral, image, sound and
 * scoring fields; each construction also takes the activity's next pendingIndex as its answerId.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class EightNumberItem extends QuizItem {
  public final MainActivity activity;

  public EightNumberItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next answerId from pendingIndex and advances it, so construction order decides the ids.
    answerId = activity.pendingIndex++;

    word = "Eight";
    translation = "";
    pronunciation = "";
    numeral = "8";
    imageResId = R.drawable.ic_n_8;
    soundResId = R.raw.sound_effect_page_flip;
    phonicResId = R.raw.phonic_eight__us_1;
    hintAudio = "";
    caption = "";
    subtitle = "";
    extraInfo = "";
    colorCode = "#FF0000";
    difficulty = 0;
    points = 1;
    rank = 1;

    category = "OneToTen";
    type = "correctNumber";
    shadowResId = R.drawable.ic_shadow_puzzle_item_8;
    // Uses ic_n_8 for both imageResId and altImageResId, whereas the seven items pair ic_n_7 with
    // ic_c_7.
    altImageResId = R.drawable.ic_n_8;

    selected = false;
  }
}
