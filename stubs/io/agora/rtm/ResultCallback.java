/* Stand-in for the Agora RTM SDK 1.1 (not served): the answer to an asynchronous call, on the main thread. */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
