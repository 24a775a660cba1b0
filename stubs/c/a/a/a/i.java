package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the Play billing library's purchases listener (not served here): the response code
 * and the purchases it brings.
 */
public interface i {
    void a(int response, List<h> purchases);
}
