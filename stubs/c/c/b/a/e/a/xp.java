package c.c.b.a.e.a;

/**
 * Stand-in for the Mobile Ads initialisation status used when initialisation is unavailable.
 */
public final class xp {

    public xp(yp settings) {
    }
}
