/*
 * Fills a TracingItem for fourteen with a third target drawable and a second dotted path, plus six
 * ordered placement points on a vertical line. Each construction adds one to the activity's
 * lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingFourteenThree extends TracingItem {
    public final TracingGameActivity activity;

    public TracingFourteenThree(TracingGameActivity activity) {
        this.activity = activity;

        // Post-increment on the shared counter, so each tracing item built against this activity
        // adds exactly one.
        this.activity.lapCounter++;
        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_14;
        group = 14;
        soundRes = R.raw.phonic_fourteen__us_1;
        targetRes = R.drawable.ic_tracing_game_item_14_trans_3;
        pathRawRes = R.drawable.ic_tracing_game_item_4_dotted_2;
        altDrawableRes = R.drawable.ic_tracing_game_item_14;
        // Only the first placement passes false as a second argument; the other five use the
        // one-argument constructor. All six sit at x 721, with y running from 125 to 595.
        placements = new ArrayList(Arrays.asList(new ItemPlacement(new Point(721, 125), false),
                new ItemPlacement(new Point(721, 218)),
                new ItemPlacement(new Point(721, 316)),
                new ItemPlacement(new Point(721, 405)),
                new ItemPlacement(new Point(721, 504)),
                new ItemPlacement(new Point(721, 595))));
    }
}
