/*
 * When a play-screen exit animation ends, either moves on to the quiz screen or slides the given
 * view away. Both branches do nothing while the activity is already exiting. The quiz branch trims
 * the activity's quizItems, puts them and the level settings into an Intent for QuizLearnActivity,
 * starts that activity and finishes the play activity.
 */
package app.game.listeners;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import com.evteno.numberslearningfree.activities.PlayActivity;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.game.model.QuizItem;

public class PlayExitListener implements Animator.AnimatorListener {
    public PlayExitListener(PlayActivity playActivity, boolean toQuiz, View view) {
        this.activity = playActivity;
        this.toQuiz = toQuiz;
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // While isExiting is true, the end event is ignored entirely, so an animation that ends
        // late starts neither a second quiz nor a slide.
        if (!PlayActivity.isExiting(this.activity)) {
            if (this.toQuiz) {
                Intent intent = new Intent(this.activity, QuizLearnActivity.class);
                // Items of rank 1 and 3 are left out of the quiz
                ArrayList filteredItems = new ArrayList();
                Iterator it = this.activity.quizItems.iterator();
                while (it.hasNext()) {
                    QuizItem quizItem = (QuizItem) it.next();
                    if (quizItem.rank != 1 && quizItem.rank != 3) {
                        filteredItems.add(quizItem);
                    }
                }
                // The filtered list replaces activity.quizItems itself, so the removal persists on
                // the play activity and is what gets sent.
                this.activity.quizItems = filteredItems;
                // The list goes into the Intent as a parcelable list, so each item must be
                // parcelable for the extra to be written.
                intent.putParcelableArrayListExtra("numbers", this.activity.quizItems);
                intent.putExtra("current_level_game", this.activity.currentLevel);
                intent.putExtra("isRandomizeItems", this.activity.randomize);
                intent.putExtra("bought_by_iaps", this.activity.boughtByIaps);
                intent.putExtra("typeName", this.activity.typeName);
                intent.putExtra("subTypeName", this.activity.correctNumberKey);
                // Colour comes from the first remaining item's colorCode; "#F5F5F5" when filtering
                // leaves no items.
                intent.putExtra("colorCode", (this.activity.quizItems == null || this.activity.quizItems.size() <= 0) ? "#F5F5F5" : this.activity.quizItems.get(0).colorCode);
                this.activity.startActivity(intent);
                // Finishing after startActivity removes the play screen from the back stack, so
                // going back from the quiz does not return to it.
                this.activity.finish();
                return;
            }
            // Otherwise the view gets a 400 ms translation with two values: a quarter of the
            // screen height, and minus the view height minus three quarters of the screen height.
            // For example, a 1600 px screen and a 200 px view give 400 and -200 - 800 - 400 =
            // -1400.
            PlayActivity.animateTranslation(this.activity, this.view, 400, PlayActivity.getScreenHeight(this.activity) / 4, ((-this.view.getHeight()) - (PlayActivity.getScreenHeight(this.activity) / 2)) - (PlayActivity.getScreenHeight(this.activity) / 4), true);
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public final PlayActivity activity;
    public final boolean toQuiz;
    public final View view;
}
