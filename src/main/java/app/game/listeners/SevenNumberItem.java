package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Quiz item for the number seven with type correctNumber.
 */
public class SevenNumberItem extends QuizItem {
  public final MainActivity activity;

  public SevenNumberItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next answerId from pendingIndex and advances it, so construction order decides the ids.
    answerId = activity.pendingIndex++;

    word = "Seven";
    translation = "";
    pronunciation = "";
    numeral = "7";
    imageResId = R.drawable.ic_n_7;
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
    type = "correctNumber";
    shadowResId = R.drawable.ic_shadow_puzzle_item_7;
    // Shows ic_n_7 and has ic_c_7 as altImageResId; CountSevenItem uses these two the other way round.
    altImageResId = R.drawable.ic_c_7;

    selected = false;
  }
}
