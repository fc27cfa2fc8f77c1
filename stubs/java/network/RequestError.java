// Stand-in for Fast Android Networking (not served): the error a request ends with.
package network;

import okhttp3.Response;

public class RequestError extends Exception {
    private final Response response;
    private final int errorCode;
    private final String errorBody;

    /** An answer with an error status: its response, status code and body. */
    public RequestError(Response response, String errorBody) {
        super("HTTP " + response.code());
        this.response = response;
        this.errorCode = response.code();
        this.errorBody = errorBody;
    }

    /** No usable answer (connection or parse failure). */
    public RequestError(Throwable cause) {
        super(cause);
        response = null;
        errorCode = 0;
        errorBody = null;
    }

    public Response getResponse() { return response; }

    public int getErrorCode() { return errorCode; }

    public String getErrorBody() { return errorBody; }
}
