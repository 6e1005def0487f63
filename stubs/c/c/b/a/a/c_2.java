package c.c.b.a.a;

/**
 * Stand-in for Mobile Ads' ad listener.
 */
public abstract class c_2 {

    public void R() {
    }
}
