/** Stand-in for Google Play services' PendingResult (stubs/: plain stand-in, in memory). */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * A result that its client delivers on the main looper. The result is made when it is delivered,
 * and only while the client is connected: a callback set while the client is not connected waits
 * until the client connects.
 */
public class PendingResult<R extends Result> {
    private final GoogleApiClient client;
    private final Supplier<R> result;

    public PendingResult(GoogleApiClient client, Supplier<R> result) {
        this.client = client;
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        client.whenConnected(new Runnable() {
            @Override
            public void run() {
                deliver(callback);
            }
        });
    }

    private void deliver(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (client.isConnected()) {
                    callback.onResult(result.get());
                } else {
                    setResultCallback(callback);
                }
            }
        });
    }
}
