package c.c.b.a.a;

/**
 * Stand-in for Mobile Ads' ad request; there is no ad server, so it carries nothing.
 */
public final class e {

    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
