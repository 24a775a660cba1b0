package c.c.b.a.e.a;

import android.os.IInterface;

/**
 * Stand-in for the ads library's video controller interface (not served here).
 */
public interface hs extends IInterface {
}
