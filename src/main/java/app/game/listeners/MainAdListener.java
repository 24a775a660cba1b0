/*
 * Receives ad callbacks for MainActivity. Only d does any work: it calls b() on interstitialAd.a
 * when a() on that same object returns true.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.MainActivity;

public class MainAdListener extends c.c.b.a.a.a_2 {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    //region Overrides of AdListener

    @Override
    public void a() {

    }

    @Override
    public void a(int errorCode) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        // Nothing happens if the ad was never assigned.
        if (activity.interstitialAd != null) {
            if (activity.interstitialAd.a.a()) {
                activity.interstitialAd.a.b();
            }
        }
    }

    @Override
    public void e() {

    }

    //endregion
}
