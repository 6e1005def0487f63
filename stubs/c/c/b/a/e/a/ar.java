package c.c.b.a.e.a;

/**
 * Stand-in for a Mobile Ads flag with its default value.
 */
public final class ar<T> {

    public final T a;

    public ar(T defaultValue) {
        a = defaultValue;
    }
}
