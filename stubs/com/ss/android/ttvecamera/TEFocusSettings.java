// Stand-in for the camera SDK's focus settings: the tapped point and the view it was tapped in.
package com.ss.android.ttvecamera;

public class TEFocusSettings {
    private final int width;
    private final int height;
    private final int x;
    private final int y;

    public TEFocusSettings(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getX() { return x; }
    public int getY() { return y; }
}
