package c.c.b.c.a.a;

/**
 * Stand-in for Play Core's update component; f gives the update manager.
 */
public final class r {

    public final g f;

    public r(g module) {
        f = module;
    }
}
