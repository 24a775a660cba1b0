package app.game.listeners;

import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * Starts the purchase flow only on response code 0. Other codes are ignored.
 */
public class MainActivityCallback implements c.a.a.a.f {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    //region Implementation of c.a.a.a.f
    @Override
    public void a() {

    }

    /**
     * Launches the purchase when the response code is 0.
     */
    @Override
    public void a(int response) {
        if (response == 0) {
            MainActivity.launchPurchaseOf(activity);
        }
    }
    //endregion
}
