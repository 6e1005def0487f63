package c.c.b.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's executors: a runs on the main thread.
 */
public final class d {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
