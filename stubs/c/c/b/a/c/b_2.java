package c.c.b.a.c;

/**
 * Stand-in for the Mobile Ads wrapper that hands an object to the SDK.
 */
public final class b_2<T> {

    public final T a;

    public b_2(T value) {
        a = value;
    }
}
