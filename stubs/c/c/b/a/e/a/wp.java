package c.c.b.a.e.a;

/**
 * Stand-in for the banner's ad manager; i is its controller, none without an ad server.
 */
public final class wp {

    public eo i;
}
