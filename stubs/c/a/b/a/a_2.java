package c.a.b.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in for the ads library's object wrapper stub (not served here), only the member zu calls:
 * a(reply) reads the wrapper's binder from a reply parcel and recycles the parcel.
 */
public class a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static c.c.b.a.c.a_2 a(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof c.c.b.a.c.a_2) {
            return (c.c.b.a.c.a_2) local;
        }
        return () -> binder;
    }
}
