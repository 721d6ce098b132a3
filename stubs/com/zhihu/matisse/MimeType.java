// Stand-in for Matisse's MimeType: the image types a picker may list, each with the MIME types
// MediaStore files of that kind carry.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/bmp", "image/x-ms-bmp"),
    WEBP("image/webp");

    private final List<String> mimeTypes;

    MimeType(String... mimeTypes) {
        this.mimeTypes = Arrays.asList(mimeTypes);
    }

    public List<String> getMimeTypes() {
        return mimeTypes;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
