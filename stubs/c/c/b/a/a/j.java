package c.c.b.a.a;

/**
 * Stand-in for Mobile Ads' load error.
 */
public final class j {
}
