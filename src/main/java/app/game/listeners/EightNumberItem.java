package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Quiz item for the number eight with type correctNumber; rank is 1 here, while both seven items
 * use 2.
 */
public class EightNumberItem extends QuizItem {
  public final MainActivity activity;

  public EightNumberItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next answerId from pendingIndex and advances it, so construction order decides the ids.
    answerId = activity.pendingIndex++;

    word = "Eight";
    translation = "";
    pronunciation = "";
    hintText = "8";
    imageResId = R.drawable.ic_n_8;
    soundResId = R.raw.sound_effect_page_flip;
    sortOrder = R.raw.phonic_eight__us_1;
    hintAudio = "";
    caption = "";
    subtitle = "";
    extraInfo = "";
    notes = "#FF0000";
    difficulty = 0;
    points = 1;
    rank = 1;

    category = "OneToTen";
    type = "correctNumber";
    minAge = R.drawable.ic_shadow_puzzle_item_8;
    maxAge = R.drawable.ic_n_8;

    selected = false;
  }
}
