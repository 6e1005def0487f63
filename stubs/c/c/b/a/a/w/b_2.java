package c.c.b.a.a.w;

/**
 * Stand-in for Mobile Ads' interstitial load callback: a failed, b loaded.
 */
public abstract class b_2 {

    public abstract void a(c.c.b.a.a.j error);

    public abstract void b(Object ad);
}
