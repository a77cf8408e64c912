package com.cysaria.fetalmonitor.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils2 {
    /**
     * Creates the file and its missing parent folders; an existing file is kept as it is.
     * Returns null when the file can't be made.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
