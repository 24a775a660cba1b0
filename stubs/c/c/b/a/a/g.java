package c.c.b.a.a;

/**
 * Stand-in for the ads library's interstitial ad core (not served here): a() tells whether an ad is
 * loaded, b() shows it. Nothing is drawn; shown records that it was shown.
 */
public class g {
    public boolean loaded;
    public boolean shown;

    public boolean a() {
        return loaded;
    }

    public void b() {
        shown = true;
    }
}
