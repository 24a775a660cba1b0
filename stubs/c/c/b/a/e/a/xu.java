package c.c.b.a.e.a;

/**
 * Stand-in for the ads library's native custom template ad interface (not served here), with the
 * calls zu makes through its binder.
 */
public interface xu {
    String M();

    c.c.b.a.c.a_2 Ma();

    boolean f(c.c.b.a.c.a_2 wrapper);

    hs getVideoController();
}
