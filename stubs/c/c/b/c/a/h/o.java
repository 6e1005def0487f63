package c.c.b.c.a.h;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's task, already complete with its result.
 */
public final class o<T> {

    private final T result;

    public o(T result) {
        this.result = result;
    }

    public o<T> b(Executor executor, b_2 listener) {
        executor.execute(() -> listener.b(result));
        return this;
    }
}
