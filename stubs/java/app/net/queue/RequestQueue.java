// Stand-in for Fast Android Networking (not served): the queue that runs requests by priority and
// cancels them by tag.
package app.net.queue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import networking.Networking;

public final class RequestQueue {
    private static RequestQueue instance;
    private final Set<Networking.Request> current = ConcurrentHashMap.newKeySet();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "networking");
                t.setDaemon(true);
                return t;
            });

    public static synchronized RequestQueue getInstance() {
        if (instance == null) instance = new RequestQueue();
        return instance;
    }

    /** Sends the request; its answer goes to request.listener. */
    public Networking.Request enqueue(Networking.Request request) {
        current.add(request);
        executor.execute(request);
        return request;
    }

    public void finish(Networking.Request request) {
        current.remove(request);
    }

    /** Cancels the requests with this tag; running ones too when force is set. None reports after. */
    public void cancelRequestWithTag(Object tag, boolean force) {
        for (Networking.Request r : current) {
            if (tag != null && tag.equals(r.getTag()) && (force || !r.isRunning())) r.cancel();
        }
    }
}
