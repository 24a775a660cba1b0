package c.c.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in for the ads library's parcel helpers (not served here).
 */
public final class cp {
    /** Writes the interface's binder, or null. */
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Reads a boolean written as an int. */
    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
