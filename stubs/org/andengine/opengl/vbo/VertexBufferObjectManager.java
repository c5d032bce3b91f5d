package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager (stubs/: plain engine stand-in, no rendering; holds nothing). */
public class VertexBufferObjectManager {
}
