package c.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial ad (not served here). It loads nothing from a
 * network: a() marks a blank ad loaded and tells the listener at once (d()).
 */
public class h {
    public final Context context;
    public final g a = new g();
    public a_2 listener;

    public h(Context context) {
        this.context = context;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        a.loaded = true;
        a.shown = false;
        if (listener != null) {
            // Called before a() returns; the ads library reports loads asynchronously.
            listener.d();
        }
    }
}
