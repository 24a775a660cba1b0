/*
 * Second tracing item for four. It uses the trans_2 resource as both targetRes and altDrawableRes,
 * with the dotted_2 path, and increments the activity's lapCounter on each construction.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingItemFourVariant extends TracingItem {

  public final TracingGameActivity activity;

  public TracingItemFourVariant(TracingGameActivity activity) {
    this.activity = activity;
    this.activity.lapCounter++;

    name = "OneToTen";

    drawableRes = R.drawable.ic_tracing_game_item_4;
    group = 0x04;

    soundRes = R.raw.phonic_four__us_1;
    targetRes = R.drawable.ic_tracing_game_item_4_trans_2;
    pathRawRes = R.drawable.ic_tracing_game_item_4_dotted_2;
    altDrawableRes = R.drawable.ic_tracing_game_item_4_trans_2;



    // All six points share x 721 while y grows from 125 to 595, a straight line listed top to
    // bottom; only the first entry gets an extra false argument.
    placements = new ArrayList<>(Arrays.asList(
             new ItemPlacement(new Point( 721,  125),   false),
             new ItemPlacement(new Point( 721,  218)),
             new ItemPlacement(new Point( 721,  316)),
             new ItemPlacement(new Point( 721,  405)),
             new ItemPlacement(new Point( 721,  504)),
             new ItemPlacement(new Point( 721,  595))
    ));
  }
}
