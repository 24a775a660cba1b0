package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Quiz item for seven with type count; its imageResId and altImageResId images are swapped relative to
 * SevenNumberItem.
 */
public class CountSevenItem extends QuizItem {
  public final MainActivity activity;

  public CountSevenItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next answerId from pendingIndex and advances it, so construction order decides the ids.
    answerId = activity.pendingIndex++;

    word = "Seven";
    translation = "";
    pronunciation = "";
    numeral = "7";
    imageResId = R.drawable.ic_c_7;
    soundResId = R.raw.sound_effect_page_flip;
    phonicResId = R.raw.phonic_seven__us_1;
    hintAudio = "";
    caption = "";
    subtitle = "";
    extraInfo = "";
    colorCode = "#FF0000";
    difficulty = 0;
    points = 1;
    rank = 2;

    category = "OneToTen";
    type = "count";
    shadowResId = R.drawable.ic_shadow_puzzle_item_7;
    altImageResId = R.drawable.ic_n_7;

    selected = false;
  }
}
