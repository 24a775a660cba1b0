/*
 * Moves the hand guide to the first target that is not yet visible. When a later round item shares
 * that item's slotIndex, it also animates the hand from this target toward the matching target. It
 * reads targets, roundTargets and handGuideView from the activity, and does nothing when targets
 * is null or empty or every target is visible.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.PlacedQuizItem;

public class ConnectingHintRunnable implements Runnable {

  public final ConnectingGameActivity activity;

  public ConnectingHintRunnable(ConnectingGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if ((this.activity.targets != null) && (this.activity.targets.size() > 0)) {
      int targetIndex = 0;
      // Counts the leading visible targets: with visibilities true, true, false the index stops at
      // 2. If all targets are visible, the index equals the size and the block below is skipped.
      for (ItemPlacement itemPlacement : this.activity.targets) {
        if (!itemPlacement.visible)
          break;
        ++targetIndex;
      }

      if (this.activity.targets.size() > targetIndex) {
        int slotX = this.activity.targets.get(targetIndex).position.x;
        int slotY = this.activity.targets.get(targetIndex).position.y;
        int sameSlotIndex = -1;
        if ((this.activity.roundTargets != null) && (this.activity.roundTargets.size() > targetIndex)) {
          PlacedQuizItem quizItem = this.activity.roundTargets.get(targetIndex);
          // Scans downward to just past targetIndex; later matches overwrite, so sameSlotIndex ends
          // as the nearest later item with the same slotIndex.
          for (int i = this.activity.roundTargets.size() - 1; i > targetIndex; --i) {
            if (this.activity.roundTargets.get(i).slotIndex == quizItem.slotIndex) {
              sameSlotIndex = i;
            }
          }
        }
        float handWidth = this.activity.handGuideView.getWidth();
        float handHeight = this.activity.handGuideView.getHeight();
        // Centres the hand on the point by subtracting half its size; before layout the size is 0,
        // so the hand's corner sits on the point instead.
        this.activity.handGuideView.setX(this.activity.targets.get(targetIndex).position.x - handWidth / 2);
        this.activity.handGuideView.setY(this.activity.targets.get(targetIndex).position.y - handHeight / 2);
        if (this.activity.handGuideView.getVisibility() != View.VISIBLE) {
          this.activity.handGuideView.setVisibility(View.VISIBLE);
          this.activity.handGuideView.bringToFront();
        }

        // Without a later match the hand only rests on the target and no animation starts.
        if (sameSlotIndex > -1) {
          // sameSlotIndex comes from roundTargets but indexes targets, so both lists must stay
          // aligned.
          int targetX = this.activity.targets.get(sameSlotIndex).position.x;
          final int targetY = this.activity.targets.get(sameSlotIndex).position.y;
          ConnectingGameActivity.runTranslateAnimation(this.activity, this.activity.handGuideView,
              1000, slotX, targetX, slotY, targetY);
        }
      }
    }
  }
}
