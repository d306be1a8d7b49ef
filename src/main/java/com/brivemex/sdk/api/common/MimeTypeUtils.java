package com.brivemex.sdk.api.common;

import java.net.URLConnection;

public class MimeTypeUtils {

    /**
     * The MIME type for a file extension (with or without its dot), or null when unknown.
     */
    public static String getMimeType(String extension) {
        if (extension == null || extension.isEmpty()) return null;
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        return URLConnection.guessContentTypeFromName("file." + ext);
    }
}
