/** Stand-in for Google Play services' Result (stubs/: plain stand-in, in memory). */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
