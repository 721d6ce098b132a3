// Stand-in for Matisse's CaptureStrategy: where a camera capture is saved, the FileProvider
// authority that gives its Uri and whether it goes to the public pictures folder.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
