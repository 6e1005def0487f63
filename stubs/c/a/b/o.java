package c.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for Volley's request queue: a sequence counter, b current requests, c cache queue,
 * d network queue, e cache, f network, g delivery to the main thread, h network dispatcher slots,
 * i cache dispatcher. The caller starts the dispatchers itself.
 */
public class o {

    public final AtomicInteger a = new AtomicInteger();
    public final Set<n> b = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final b_2 e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public d i;

    public o(b_2 cache, Network network) {
        e = cache;
        f = network;
    }

    /** Reports a request event (0: queued); this app registers no event listeners. */
    public void a(n request, int event) {
    }
}
