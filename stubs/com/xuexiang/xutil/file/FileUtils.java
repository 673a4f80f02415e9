/* Stand-in for XUtil's FileUtils (XUtil is not served here). */
package com.xuexiang.xutil.file;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
