package c.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Replacement for Volley's network dispatcher thread, handing on to NetworkDispatcher. Setting o
 * and then interrupting the thread stops it.
 */
public class j extends NetworkDispatcher {

    public volatile boolean o;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (o) {
            o = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
