package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's IInputStreamOpener (stubs/: plain engine stand-in, no rendering). */
public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
