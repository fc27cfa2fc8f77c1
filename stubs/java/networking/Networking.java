// Stand-in for Fast Android Networking (not served): GET/POST request builders with parameters, tag
// and priority, sent with OkHttp, parsed with Gson, answered on the main thread. The system property
// api.base (e.g. http://127.0.0.1:8080) replaces scheme, host and port of every request URL.
package networking;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.net.queue.RequestQueue;
import network.RequestError;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public final class Networking {
    static final OkHttpClient client = new OkHttpClient();
    static final Gson gson = new Gson();
    static final AtomicLong sequence = new AtomicLong();

    public static Builder get(String url) { return new Builder("GET", url); }

    public static Builder post(String url) { return new Builder("POST", url); }

    /** The URL with scheme, host and port taken from api.base when that is set. */
    public static String resolve(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) return url;
        HttpUrl b = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build().toString();
    }

    public static final class Builder {
        final String method, url;
        final Map<String, String> params = new LinkedHashMap<>();
        private String tag;
        private int priority = 1;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /** A query parameter of a GET, a form field of a POST; a null value is left out. */
        public Builder addParam(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        public Builder addBodyParameter(String key, String value) { return addParam(key, value); }

        public String getTag() { return tag; }

        public void setTag(String tag) { this.tag = tag; }

        public int getPriority() { return priority; }

        /** 0 low, 1 medium, 2 high, 3 immediate: higher ones leave the queue first. */
        public void setPriority(int priority) { this.priority = priority; }

        public Request build() { return new Request(this); }
    }

    public static final class Request implements Runnable, Comparable<Request> {
        private final Builder builder;
        private final long order = sequence.incrementAndGet();
        private int responseType;
        private RequestListener listener;
        private Class<?> type;
        private volatile boolean cancelled, running;
        private volatile Call call;

        Request(Builder builder) { this.builder = builder; }

        public String getTag() { return builder.tag; }

        public int getResponseType() { return responseType; }

        /** 0 parses to the class given to execute, 1 gives a JSONObject. */
        public void setResponseType(int responseType) { this.responseType = responseType; }

        public RequestListener getListener() { return listener; }

        public void setListener(RequestListener listener) { this.listener = listener; }

        public boolean isRunning() { return running; }

        /** Sends the request and hands its answer parsed to type to the listener. */
        public void execute(Class<?> type, RequestListener listener) {
            this.type = type;
            this.listener = listener;
            RequestQueue.getInstance().enqueue(this);
        }

        /** Sends the request and hands its answer as a JSONObject to the listener. */
        public void execute(RequestListener listener) { execute(null, listener); }

        public void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        okhttp3.Request toHttp() {
            okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(builder.tag);
            if (builder.method.equals("GET")) {
                HttpUrl.Builder u = HttpUrl.get(resolve(builder.url)).newBuilder();
                for (Map.Entry<String, String> e : builder.params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
                return b.url(u.build()).build();
            }
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : builder.params.entrySet()) body.add(e.getKey(), e.getValue());
            return b.url(resolve(builder.url)).post(body.build()).build();
        }

        @Override
        public void run() {
            Object result;
            try {
                if (cancelled) return;
                running = true;
                call = client.newCall(toHttp());
                try (Response response = call.execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) result = new RequestError(response, body);
                    else if (type == null || responseType == 1) result = new JSONObject(body);
                    else result = gson.fromJson(body, type);
                }
            } catch (Exception e) {
                result = new RequestError(e);
            } finally {
                RequestQueue.getInstance().finish(this);
            }
            Object answer = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cancelled || listener == null) return;
                if (answer instanceof RequestError) listener.onError((RequestError) answer);
                else listener.onResponseSuccess(answer);
            });
        }

        @Override
        public int compareTo(Request other) {
            int p = Integer.compare(other.builder.priority, builder.priority);
            return p != 0 ? p : Long.compare(order, other.order);
        }
    }
}
