/*
 * A quiz entry for the number two of type correctNumber with rank 1. It fills the inherited
 * QuizItem fields and takes its answerId from the activity's running counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NumberTwoCorrect extends QuizItem {
	public NumberTwoCorrect(MainActivity context) {
		activity = context;

		// The post-increment gives consecutive ids to items built one after another. For example,
		// pendingIndex 0 gives answerId 0 and leaves 1.
		answerId = activity.pendingIndex++;

		word = "Two";
		translation = "";
		pronunciation = "";
		numeral = "2";

		imageResId = R.drawable.ic_n_2;
		soundResId = R.raw.sound_effect_page_flip;
		phonicResId = R.raw.phonic_two__us_1;
		hintAudio = "";
		caption = "";
		subtitle = "";
		extraInfo = "";
		colorCode = "#FF0000";
		difficulty = 0;
		points = 1;
		// If this item is in a play activity's quizItems, rank 1 means PlayExitListener removes it
		// before starting the quiz.
		rank = 1;
		category = "OneToTen";
		type = "correctNumber";
		shadowResId = R.drawable.ic_shadow_puzzle_item_2;
		altImageResId = R.drawable.ic_n_2;
		selected = false;
	}

	public final MainActivity activity;
}
