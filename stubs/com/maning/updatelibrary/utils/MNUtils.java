// Stands in for the update library's MNUtils, which no registry serves: where downloaded APKs go.
package com.maning.updatelibrary.utils;

import android.content.Context;

import java.io.File;

public class MNUtils {

    /** The app's external cache folder, or its internal one when there is no external storage. */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
