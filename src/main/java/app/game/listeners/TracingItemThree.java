/*
 * Tracing item for three. It holds its drawable, phonic sound, target and dotted path resources
 * and an ordered list of thirteen points, and increments the activity's lapCounter each time it is
 * built.
 */
package app.game.listeners;

import android.graphics.Point;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingItemThree extends TracingItem {

  public final TracingGameActivity activity;

  public TracingItemThree(TracingGameActivity activity) {
    this.activity = activity;
    this.activity.lapCounter++;

    name = "OneToTen";

    drawableRes = R.drawable.ic_tracing_game_item_3;
    group = 0x03;

    soundRes = R.raw.phonic_three__us_1;
    targetRes = R.drawable.ic_tracing_game_item_3_trans_1;
    pathRawRes = R.drawable.ic_tracing_game_item_3_dotted_1;
    altDrawableRes = R.drawable.ic_tracing_game_item_3;



    // Points sweep right from (560,175) to (800,227), turn in to (678,350), sweep out again to
    // (802,459) and end back left at (555,536). The sixth point, (716,330), lies between the two
    // halves and is the only one built with extra false and true arguments.
    placements = new ArrayList<>(Arrays.asList(
             new ItemPlacement(new Point( 560,  175)),
             new ItemPlacement(new Point( 640,  128)),
             new ItemPlacement(new Point( 742,  144)),
             new ItemPlacement(new Point( 800,  227)),
             new ItemPlacement(new Point( 755,  310)),
             new ItemPlacement(new Point( 716,  330), false, true),
             new ItemPlacement(new Point( 678,  350)),
             new ItemPlacement(new Point( 754,  386)),
             new ItemPlacement(new Point( 802,  459)),
             new ItemPlacement(new Point( 782,  543)),
             new ItemPlacement(new Point( 710,  586)),
             new ItemPlacement(new Point( 622,  583)),
             new ItemPlacement(new Point( 555,  536))
    ));
  }
}
