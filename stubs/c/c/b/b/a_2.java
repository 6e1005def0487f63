package c.c.b.b;

import c.c.b.c.a.a.r;

/**
 * Stand-in for Play Core's holder of the shared update component.
 */
public final class a_2 {

    public static r a;

    /** Checks that a module was given. */
    public static void t(Object object, Class<?> type) {
        if (object == null)
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
