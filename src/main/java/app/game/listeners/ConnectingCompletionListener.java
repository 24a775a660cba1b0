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
                //get width of hand guide
                float width = activity.handGuideView.getWidth();
                //get height of hand guide
                float height = activity.handGuideView.getHeight();
                //find first target that is not yet visible
                Iterator<ItemPlacement> iterator = activity.targets.iterator();
                // targetIndex ends at the first target not yet visible; if all are visible it
                // equals size, and the size check below skips positioning.
                int targetIndex = 0;
                while (iterator.hasNext()) {
                    if (iterator.next().visible)
                        targetIndex++;
                    else
                        break;
                }
                //if target size is bigger then index
                if (activity.targets.size() > targetIndex) {
                    //set x of hand guide
                    activity.handGuideView.setX(activity.targets.get(targetIndex).position.x - width / 2);
                    //set y of hand guide
                    activity.handGuideView.setY(activity.targets.get(targetIndex).position.y - height / 2);
                    //count visible targets
                    int lineIndex = 0;
                    for (ItemPlacement t : activity.targets)
                        if (t != null && t.visible)
                            lineIndex++;
                    //index of the line view
                    lineIndex /= 2;
                    //if result fits
                    if (lineIndex >= 0 && activity.tracingViews.size() > lineIndex) {
                        //line color
                        int lineColor;
                        //line view
                        ConnectingGameActivity.TracingView lineView = activity.tracingViews.get(lineIndex);
                        // Line index to colour: 1 red, 3 yellow, 4 cyan, any other index blue.
                        switch (lineIndex) {
                            //red
                            case 1:
                                lineColor = Color.RED;
                                break;
                            //yellow
                            case 3:
                                lineColor = Color.YELLOW;
                                break;
                            //cyan
                            case 4:
                                lineColor = Color.CYAN;
                                break;
                            //blue
                            case 0:
                            case 2:
                            default:
                                lineColor = Color.BLUE;
                                break;
                        }
                        // The shared line paint is recoloured, so this changes whatever draws
                        // with it next.
                        ConnectingGameActivity.getLinePaint(activity).setColor(lineColor);
                        // Raises the line view above its siblings so the current line is drawn
                        // on top.
                        lineView.bringToFront();
                    }
                }
            }
            //enable input
            activity.inputEnabled = true;
        }
    }

}
