package com.zh.pocket.api;

/**
 * The answer to one ApiClient request, on the main thread.
 */
public interface RequestCallback<T> {

    /**
     * result is the data of the answer, typed by the request.
     */
    void onSuccess(T result);

    void onFailure(Throwable e);
}
