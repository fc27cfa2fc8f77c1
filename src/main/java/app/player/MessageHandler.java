/*
 * Receives a message as an integer code plus an untyped payload.
 */
package app.player;

public interface MessageHandler {
    void handleMessage(int what, Object object);

}
