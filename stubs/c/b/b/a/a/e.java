package c.b.b.a.a;

/**
 * Stand-in for the ads SDK's ad request, which is not served here. No ad server is reached.
 */
public class e {
    public e(a_2 builder) {
    }

    /**
     * Stand-in for the request's builder.
     */
    public static class a_2 {
    }
}
