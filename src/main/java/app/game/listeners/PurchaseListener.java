/*
 * Handles purchase results for MainActivity. On response 0 it checks each purchase through
 * MainActivity.verifyPurchaseOf. For each purchase that passes, it sets boughtIaps and saves the
 * preferences.
 */
package app.game.listeners;

import android.util.Log;

import com.evteno.numberslearningfree.activities.MainActivity;

import java.util.List;

public class PurchaseListener implements c.a.a.a.i {

    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int response, List<c.a.a.a.h> purchases) {
        if (response == 0) {
            if (purchases != null) {
                for (c.a.a.a.h purchase : purchases) {
                    String TAG = "MainActivity";

                    // A failed check returns from the whole method, so later purchases in the list
                    // are never examined, while earlier ones stay recorded.
                    if (!MainActivity.verifyPurchaseOf(activity, "YOUR_BASE64_PUBLIC_KEY", purchase.a, purchase.b)) {
                        Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                        return;
                    }

                    activity.boughtIaps = true;
                    MainActivity.savePreferencesOf(activity);
                }
            }
        }
    }
}
