package api;

import network.RequestError;

/** The app's own result callback: gets the parsed response, or the error, of a request. */
public interface ResponseCallback {
    void onSuccess(Object response);

    void onError(RequestError error);
}
