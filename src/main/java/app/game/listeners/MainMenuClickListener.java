/*
 * Routes clicks on main menu views by the Integer stored in each view's tag. Tags 0 to 2 set the
 * activity's currentLevel, and tags 10 to 14 pass the same number to MainActivity.setTransformer.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every view that uses this listener needs an Integer tag: a missing tag unboxes null and
        // throws NullPointerException, and a tag outside the listed cases is ignored.
        int tag = (Integer) v.getTag();

        switch (tag) {
            case 0:
                activity.currentLevel = 0;
                break;
            case 1:
                activity.currentLevel = 1;
                break;
            case 2:
                activity.currentLevel = 1;
                break;
            case 10:
                MainActivity.setTransformer(activity, 10);
                break;
            case 11:
                MainActivity.setTransformer(activity, 11);
                break;
            case 12:
                MainActivity.setTransformer(activity, 12);
                break;
            case 13:
                MainActivity.setTransformer(activity, 13);
                break;
            case 14:
                MainActivity.setTransformer(activity, 14);
                break;
        }
    }
}
