/*
 * A single-method callback through which HttpManager hands each request's outcome back to whoever
 * sent it.
 */
package com.lantavan.analysis.master.callback;

/**
 * Answer of one HttpManager request: key is the request's type tag, code the HTTP status (0 when
 * no answer came), info the body or the error message.
 */
public interface HttpCallback {
    void onResponse(long key, int code, String info);
}
