/** Stand-in for Google Play Games services' Event (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.event;

public class Event {
    private final String name;
    private final long value;

    public Event(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
