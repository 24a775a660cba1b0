/*
 * Tracing item for four. It sets its drawable, sound, target and dotted path resources and the
 * list of points to trace, and increments the activity's lapCounter once per construction.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingItemFour extends TracingItem {

  public final TracingGameActivity activity;

  public TracingItemFour(TracingGameActivity activity) {
    this.activity = activity;
    this.activity.lapCounter++;

    name = "OneToTen";

    drawableRes = R.drawable.ic_tracing_game_item_4;
    group = 0x04;

    soundRes = R.raw.phonic_four__us_1;
    targetRes = R.drawable.ic_tracing_game_item_4_trans_1;
    pathRawRes = R.drawable.ic_tracing_game_item_4_dotted_1;
    altDrawableRes = R.drawable.ic_tracing_game_item_4;



    // Points run in list order from (679,124) down-left to (469,481), then right along y 481 to
    // (814,481); only the first entry is built with an extra false argument.
    placements = new ArrayList<>(Arrays.asList(
             new ItemPlacement(new Point( 679,  124),   false),
             new ItemPlacement(new Point( 624,  208)),
             new ItemPlacement(new Point( 574,  294)),
             new ItemPlacement(new Point( 516,  383)),
             new ItemPlacement(new Point( 469,  481)),
             new ItemPlacement(new Point( 554,  481)),
             new ItemPlacement(new Point( 641,  481)),
             new ItemPlacement(new Point( 729,  481)),
             new ItemPlacement(new Point( 814,  481))
    ));
  }
}
