// Stand-in for Fast Android Networking (not served): what a request reports to, on the main thread.
package networking;

import network.RequestError;

public interface RequestListener {
    /** The parsed object, or an org.json.JSONObject when no class is given or responseType is 1. */
    void onResponseSuccess(Object response);

    void onError(RequestError error);
}
