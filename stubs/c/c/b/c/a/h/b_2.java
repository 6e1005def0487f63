package c.c.b.c.a.h;

/**
 * Stand-in for Play Core's task success listener.
 */
public interface b_2 {

    void b(Object result);
}
