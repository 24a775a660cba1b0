/*
 * A tracing-game item for nineteen that uses the second trans drawable. It shares group 19 and the
 * phonic sound with TracingNumberNineteenA, sets 20 ordered placement points, and raises the
 * activity's lapCounter by one on each construction.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingNumberNineteenB extends TracingItem {
	public TracingNumberNineteenB(TracingGameActivity context) {
		activity = context;
		// Each new instance adds 1 to the activity's shared lapCounter.
		activity.lapCounter++;

		name = "ElevenToTwenty";
		drawableRes = R.drawable.ic_tracing_game_item_19;
		group = 19;
		soundRes = R.raw.phonic_nineteen__us_1;
		targetRes = R.drawable.ic_tracing_game_item_19_trans_2;
		pathRawRes = R.drawable.ic_tracing_game_item_9_dotted_1;
		altDrawableRes = R.drawable.ic_tracing_game_item_19;
		// From (638, 112) the points circle left and down to (654, 403) and then back up the right
		// side to (721, 134). The five points flagged true then retrace that right side, each
		// within two pixels of an earlier point, for example (789, 289) against (787, 289). The
		// last three points run down to (611, 600), and the two false, true points lie between
		// (654, 403) and (754, 370).
		placements = new ArrayList<ItemPlacement>(Arrays.asList(new ItemPlacement(
				new Point(638, 112)), new ItemPlacement(new Point(549, 134)),
				new ItemPlacement(new Point(489, 210)), new ItemPlacement(
						new Point(490, 304)), new ItemPlacement(new Point(547,
						380)), new ItemPlacement(new Point(654, 403)),
				new ItemPlacement(new Point(691, 396), false, true),
				new ItemPlacement(new Point(723, 387), false, true),
				new ItemPlacement(new Point(754, 370)), new ItemPlacement(
						new Point(787, 289)), new ItemPlacement(new Point(781,
						202)), new ItemPlacement(new Point(721, 134)),
				new ItemPlacement(new Point(639, 112), true),
				new ItemPlacement(new Point(722, 134), true), new ItemPlacement(
						new Point(782, 202), true), new ItemPlacement(new Point(
						789, 289), true), new ItemPlacement(new Point(755, 370),
						true), new ItemPlacement(new Point(707, 449)),
				new ItemPlacement(new Point(660, 523)), new ItemPlacement(
						new Point(611, 600))));
	}

	public final TracingGameActivity activity;
}
