package c.c.b.a.e.a;

/**
 * Stand-in for the Mobile Ads adapter creator.
 */
public final class h10 {
}
