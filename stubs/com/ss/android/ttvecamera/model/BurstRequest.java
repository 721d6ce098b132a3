// Stand-in for the camera SDK's burst capture request: how many frames, of what size.
package com.ss.android.ttvecamera.model;

public class BurstRequest {
    private final int count;
    private final int width;
    private final int height;

    public BurstRequest(int count, int width, int height) {
        this.count = count;
        this.width = width;
        this.height = height;
    }

    public int getCount() { return count; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
