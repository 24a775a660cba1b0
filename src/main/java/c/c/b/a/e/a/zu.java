/*
 * Client proxy for a remote binder interface, named by the descriptor handed to the superclass.
 * Each method sends a numbered transaction through inherited helpers and reads its result from the
 * reply Parcel.
 */
package c.c.b.a.e.a;

import android.os.IBinder;
import android.os.Parcel;

public final class zu extends ap implements xu {
    public zu(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final String M() {
        Parcel reply = a(4, a());
        String templateId = reply.readString();
        reply.recycle();
        return templateId;
    }

    @Override
    public final c.c.b.a.c.a_2 Ma() {
        // The reply to transaction 9 goes straight to a static helper, which builds the returned
        // wrapper from it.
        return c.a.b.a.a_2.a(a(9, a()));
    }

    @Override
    public final boolean f(c.c.b.a.c.a_2 wrapper) {
        Parcel parcel = a();
        cp.a(parcel, wrapper);
        parcel = a(10, parcel);
        boolean success = cp.a(parcel);
        parcel.recycle();
        return success;
    }

    @Override
    public final hs getVideoController() {
        Parcel parcel = a(7, a());
        hs controller = is.a(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }
}
