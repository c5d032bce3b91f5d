/** Stand-in for Google Play services' ResultCallback (stubs/: plain stand-in, in memory). */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
