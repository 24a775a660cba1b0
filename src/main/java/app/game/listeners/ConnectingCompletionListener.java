package app.game.listeners;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

import app.game.model.ItemPlacement;

import java.util.Iterator;

/**
 * Runs when the voice clip ends: either starts the round or moves the hand guide to the next
 * target, recolours the current line and enables input.
 */
public class ConnectingCompletionListener implements MediaPlayer.OnCompletionListener {

    //current activity
    public final ConnectingGameActivity activity;
    //whether the round starts when the audio completes
    public final boolean seekStart;

    //constructor
    public ConnectingCompletionListener(ConnectingGameActivity connectingGameActivity, boolean seekStart) {
        //set values
        activity = connectingGameActivity;
        this.seekStart = seekStart;
    }

    //audio completion
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Detaches itself first, even when finishing, so a later completion of the same player
        // does not run this again.
        activity.soundPlayer.setOnCompletionListener(null);
        //if activity finishing
        if (activity.finishing)
            //exit
            return;
        //if seek start is set
        if (seekStart) {
            //if hand guide view is set
            if (activity.handGuideView != null)
                //set invisible
                activity.handGuideView.setVisibility(View.INVISIBLE);
            //start round
            ConnectingGameActivity.startRound(activity);
        } else {
            //if targets list is set and not empty
            if (activity.targets != null && activity.targets.size() > 0) {
                if (activity.targets != null && activity.targets.size() > 0) {
                    //get width of hand guide
                    float width = activity.handGuideView.getWidth();
                    //get height of hand guide
                    float height = activity.handGuideView.getHeight();
                    //find first target that is not yet visible
                    Iterator<ItemPlacement> itr = activity.targets.iterator();
                    // idx ends at the first target not yet visible; if all are visible it equals
                    // size, and the size check below skips positioning.
                    int idx = 0;
                    while (itr.hasNext()) {
                        if (itr.next().visible)
                            idx++;
                        else
                            break;
                    }
                    //if target size is bigger then index
                    if (activity.targets.size() > idx) {
                        //set x of hand guide
                        activity.handGuideView.setX(activity.targets.get(idx).position.x - width / 2);
                        //set y of hand guide
                        activity.handGuideView.setY(activity.targets.get(idx).position.y - height / 2);
                        //count visible targets
                        int seq = 0;
                        for (ItemPlacement t : activity.targets)
                            if (t != null && t.visible)
                                seq++;
                        //index of the line view
                        seq /= 2;
                        //if result fits
                        if (seq >= 0 && activity.tracingViews.size() > seq) {
                            //line color
                            int colorToReplace;
                            //line view
                            ConnectingGameActivity.TracingView rectView = (ConnectingGameActivity.TracingView) activity.tracingViews.get(seq);
                            // Line index to colour: 1 red, 3 yellow, 4 cyan, any other index blue.
                            switch (seq) {
                                //red
                                case 1:
                                    colorToReplace = Color.RED;
                                    break;
                                //yellow
                                case 3:
                                    colorToReplace = Color.YELLOW;
                                    break;
                                //cyan
                                case 4:
                                    colorToReplace = Color.CYAN;
                                    break;
                                //blue
                                case 0:
                                case 2:
                                default:
                                    colorToReplace = Color.BLUE;
                                    break;
                            }
                            // The shared line paint is recoloured, so this changes whatever draws
                            // with it next.
                            ConnectingGameActivity.getLinePaint(activity).setColor(colorToReplace);
                            // Raises the line view above its siblings so the current line is drawn
                            // on top.
                            rectView.bringToFront();
                        }
                    }
                }
            }
            //enable input
            activity.inputEnabled = true;
        }
    }

}
