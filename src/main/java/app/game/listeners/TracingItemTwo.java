/*
 * Tracing item for two. It holds its drawable, phonic sound, target and dotted path resources, a
 * completed drawable as altDrawableRes and thirteen ordered points; constructing it increments the
 * activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingItemTwo extends TracingItem {

  public final TracingGameActivity activity;

  public TracingItemTwo(TracingGameActivity activity) {
    this.activity = activity;
    // The counter changes as a side effect, so building this item twice counts twice.
    this.activity.lapCounter++;

    name = "OneToTen";

    drawableRes = R.drawable.ic_tracing_game_item_2;
    group = 0x02;

    soundRes = R.raw.phonic_two__us_1;
    targetRes = R.drawable.ic_tracing_game_item_2_trans_1;
    pathRawRes = R.drawable.ic_tracing_game_item_2_dotted_1;
    altDrawableRes = R.drawable.ic_tracing_game_item_2_completed;



    // Points climb from (559,201) over the top to (803,257), run down-left to (542,581), then go
    // right along y of about 583 to (816,582); every entry uses the one-argument constructor.
    placements = new ArrayList<>(Arrays.asList(
             new ItemPlacement(new Point( 559,  201)),
             new ItemPlacement(new Point( 622,  138)),
             new ItemPlacement(new Point( 709,  131)),
             new ItemPlacement(new Point( 788,  175)),
             new ItemPlacement(new Point( 803,  257)),
             new ItemPlacement(new Point( 771,  334)),
             new ItemPlacement(new Point( 710,  390)),
             new ItemPlacement(new Point( 648,  448)),
             new ItemPlacement(new Point( 587,  509)),
             new ItemPlacement(new Point( 542,  581)),
             new ItemPlacement(new Point( 632,  583)),
             new ItemPlacement(new Point( 723,  583)),
             new ItemPlacement(new Point( 816,  582))
    ));
  }
}
