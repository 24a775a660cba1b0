package c.a.a.a;

/**
 * Stand-in for the Play billing library's purchase (not served here): a is the signed purchase
 * data, b its signature.
 */
public class h {
    public final String a;
    public final String b;

    public h(String signedData, String signature) {
        this.a = signedData;
        this.b = signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
