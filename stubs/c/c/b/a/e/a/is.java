package c.c.b.a.e.a;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads library's video controller stub (not served here): a(binder) gives the
 * local controller the binder holds, or a controller that only carries the binder.
 */
public final class is {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";

    public static hs a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof hs) {
            return (hs) local;
        }
        return () -> binder;
    }
}
