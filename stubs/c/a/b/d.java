package c.a.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Replacement for Volley's cache dispatcher thread, handing on to CacheDispatcher. Setting o and
 * then interrupting the thread stops it.
 */
public class d extends CacheDispatcher {

    public volatile boolean o;

    public d(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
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
