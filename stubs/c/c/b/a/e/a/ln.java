package c.c.b.a.e.a;

/**
 * Stand-in for the Mobile Ads flag store: each flag reads as its default.
 */
public final class ln {

    public static final ln d = new ln();

    public final Reader c = new Reader();

    public static final class Reader {

        public <T> T a(ar<T> flag) {
            return flag.a;
        }
    }
}
