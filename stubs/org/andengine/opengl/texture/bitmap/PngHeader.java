package org.andengine.opengl.texture.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Helper of the AndEngine stand-in (stubs/, not an engine class): reads an image's size from its PNG header (IHDR). */
public final class PngHeader {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private PngHeader() {
    }

    /** Returns {width, height}; reads the first 24 bytes and does not close the stream. */
    public static int[] readSize(final InputStream pInputStream) throws IOException {
        final DataInputStream in = new DataInputStream(pInputStream);
        final byte[] signature = new byte[8];
        in.readFully(signature);
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (signature[i] != SIGNATURE[i]) {
                throw new IOException("Not a PNG image.");
            }
        }
        in.readInt(); // Length of the IHDR chunk.
        final byte[] type = new byte[4];
        in.readFully(type);
        if (type[0] != 'I' || type[1] != 'H' || type[2] != 'D' || type[3] != 'R') {
            throw new IOException("PNG image without an IHDR chunk first.");
        }
        final int width = in.readInt();
        final int height = in.readInt();
        return new int[] {width, height};
    }

    /** Reads the size and closes the stream. */
    public static int[] readSizeAndClose(final InputStream pInputStream) throws IOException {
        try {
            return readSize(pInputStream);
        } finally {
            pInputStream.close();
        }
    }
}
