package c.c.b.c.a.a;

/**
 * Stand-in for Play Core's update options: c(type) gives the default options of that type.
 */
public final class c_2 {

    public final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
