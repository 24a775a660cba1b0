/*
 * A quiz entry for the number one of type correctNumber with rank 1. It fills the inherited
 * QuizItem fields with its word, numeral, drawables and sounds, and takes its answerId from the
 * activity's running counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NumberOneCorrectRoundOne extends QuizItem {
	public NumberOneCorrectRoundOne(MainActivity context) {
		activity = context;

		// The post-increment hands out the counter's current value and then advances it, so items
		// built in turn get consecutive ids. For example, pendingIndex 4 gives answerId 4 and
		// leaves 5.
		answerId = activity.pendingIndex++;

		word = "One";
		translation = "";
		pronunciation = "";
		numeral = "1";

		imageResId = R.drawable.ic_n_1;
		soundResId = R.raw.sound_effect_page_flip;
		phonicResId = R.raw.phonic_one__us_1;
		hintAudio = "";
		caption = "";
		subtitle = "";
		extraInfo = "";
		colorCode = "#FF0000";
		difficulty = 0;
		points = 1;
		// If this item is in a play activity's quizItems, rank 1 makes PlayExitListener drop it
		// before the quiz.
		rank = 1;
		category = "OneToTen";
		type = "correctNumber";
		shadowResId = R.drawable.ic_shadow_puzzle_item_1;
		altImageResId = R.drawable.ic_n_1;
		selected = false;
	}

	public final MainActivity activity;
}
