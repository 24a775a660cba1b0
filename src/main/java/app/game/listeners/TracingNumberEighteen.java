/*
 * A tracing-game item for eighteen. It sets the phonic sound, the main and alternate drawables,
 * the trans target, the dotted path drawable and an ordered list of 18 placement points. Each
 * construction also raises the activity's lapCounter by one.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingNumberEighteen extends TracingItem {
	public TracingNumberEighteen(TracingGameActivity context) {
		activity = context;
		// Every item built adds 1 to the activity's counter, so building three tracing items in a
		// row raises it by 3.
		activity.lapCounter++;

		name = "ElevenToTwenty";
		drawableRes = R.drawable.ic_tracing_game_item_18;
		group = 18;
		soundRes = R.raw.phonic_eighteen__us_1;
		targetRes = R.drawable.ic_tracing_game_item_18_trans_2;
		pathRawRes = R.drawable.ic_tracing_game_item_8_dotted_1;
		altDrawableRes = R.drawable.ic_tracing_game_item_18;
		// The 18 points start at (678, 122), cross near (678, 347), loop through the lower half
		// down to y 591 and come back to (679, 347), one pixel from the earlier crossing. That
		// point is the only one flagged true, and the path then ends at (762, 149). The two points
		// given false, true lie on the stroke just after the first crossing.
		placements = new ArrayList<ItemPlacement>(Arrays.asList(new ItemPlacement(
				new Point(678, 122)), new ItemPlacement(new Point(593, 152)),
				new ItemPlacement(new Point(556, 235)), new ItemPlacement(
						new Point(596, 310)), new ItemPlacement(new Point(637,
						328), false, true), new ItemPlacement(new Point(678, 347)),
				new ItemPlacement(new Point(728, 367), false, true),
				new ItemPlacement(new Point(778, 388)), new ItemPlacement(
						new Point(812, 481)), new ItemPlacement(new Point(769,
						563)), new ItemPlacement(new Point(678, 591)),
				new ItemPlacement(new Point(582, 562)), new ItemPlacement(
						new Point(540, 481)), new ItemPlacement(new Point(578,
						386)), new ItemPlacement(new Point(679, 347), true),
				new ItemPlacement(new Point(762, 309)), new ItemPlacement(
						new Point(800, 229)), new ItemPlacement(new Point(762,
						149))));
	}

	public final TracingGameActivity activity;
}
