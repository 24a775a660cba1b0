package c.c.b.a.a;

/**
 * Stand-in for the ads library's ad listener (not served here): a() closed, a(int) failed to load,
 * c() left the app, d() loaded, e() opened. Every callback does nothing unless overridden.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
