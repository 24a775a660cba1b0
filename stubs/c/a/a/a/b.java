package c.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Play billing client (the billing library is not served here). It connects at
 * once, answers every purchase as not bought (response 1, no purchases), and hands a purchase to
 * its listener only when a test calls deliver.
 */
public class b {
    public final Context context;
    public final i a;
    public boolean connected;
    public String launchedSku;

    public b(Context context, i listener) {
        this.context = context;
        this.a = listener;
    }

    /** Connects and reports response 0 to the listener. */
    public void a(f listener) {
        connected = true;
        // Called before a(f) returns; the billing library reports setup asynchronously.
        listener.a(0);
    }

    /** Starts a purchase of the item; nothing is bought. */
    public int a(Activity activity, String sku) {
        launchedSku = sku;
        a.a(1, null);
        return 0;
    }

    /** For tests only: hands the listener a response and purchases. */
    public void deliver(int response, List<h> purchases) {
        a.a(response, purchases);
    }
}
