package c.c.b.a.c;

import android.os.IInterface;

/**
 * Stand-in for the ads library's object wrapper (not served here): an object handed across a
 * binder as an interface.
 */
public interface a_2 extends IInterface {
}
