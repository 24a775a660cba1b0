package c.a.a.a;

/**
 * Stand-in for the Play billing library's connection listener (not served here): a() when the
 * service disconnects, a(int) with the response code when the connection is set up.
 */
public interface f {
    void a();

    void a(int response);
}
