/*
 * Measures, formats, deletes and creates files and directory trees. getFolderSize sizes leniently
 * with File.length and swallows errors. getFolderSizeChecked sizes strictly through
 * getFileSizeOrCreate, throwing errors and creating missing files. formatPathSize uses the strict
 * path, then formatSize turns the byte total into a B/KB/MB/GB label. Both delete methods walk
 * depth-first, removing children before their directory.
 */
package com.cysaria.fetalmonitor.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * get folder size
     */
    public static long getFolderSize(File path) {
        // For a plain file or an unreadable directory, listFiles returns null. The resulting
        // exception is caught and the sum reached so far is returned, so a plain file gives 0.
        long size = 0;
        try {
            File[] fileList = path.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // format a byte count as a readable size
    private static String formatSize(long kByte) {
        // Thresholds are powers of 1024, and "#.00" keeps two decimals. For example, 1536 gives
        // "1.50KB" and 500 gives "500.00B".
        long gbCount = 1073741824;
        long mbCount = 1048576;
        long kbCount = 1024;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String wantSize;
        // Zero is special-cased because "#.00" would print ".00".
        if (kByte == 0) {
            wantSize = "0B";
        } else if (kByte < kbCount) {
            //B
            wantSize = decimalFormat.format((double) kByte) + "B";
        } else if (kByte < mbCount) {
            //kB
            wantSize = decimalFormat.format(kByte / (double) kbCount) + "KB";
        } else if (kByte < gbCount) {
            //MB
            wantSize = decimalFormat.format(kByte / (double) mbCount) + "MB";
        } else {
            //GB
            wantSize = decimalFormat.format(kByte / (double) gbCount) + "GB";
        }
        return wantSize;
    }

    /**
     * 获取文件/文件夹大小信息
     */
    public static String formatPathSize(String path) {
        // A missing path is not a directory, so getFileSizeOrCreate creates an empty file there
        // and the result is "0B". Any exception leaves size at 0.
        File fileOrDir = new File(path);
        long size = 0;
        try {
            if (fileOrDir.isDirectory()) {
                size = getFolderSizeChecked(fileOrDir);
            } else {
                size = getFileSizeOrCreate(fileOrDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(size);
    }

    /**
     * 递归删除某文件夹下所有文件或者特定文件
     */
    public static void deleteRecursive(String dirPath, boolean selfDelete) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        try {
            File fileOrDir = new File(dirPath);
            // Children are deleted with selfDelete true, so each subtree is removed before this
            // directory is tried.
            if (fileOrDir.isDirectory()) {
                File[] contents = fileOrDir.listFiles();
                for (int i = 0; i < contents.length; i++) {
                    deleteRecursive(contents[i].getAbsolutePath(), true);
                }
            }
            if (selfDelete) {
                if (!fileOrDir.isDirectory()) {
                    fileOrDir.delete();
                } else {
                    // File.delete fails on a non-empty directory, so a directory keeps itself when
                    // any child survived. With selfDelete false, the top directory is emptied but
                    // kept.
                    if (fileOrDir.listFiles().length == 0) {
                        fileOrDir.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除某文件夹下所有文件或者特定文件
     */
    public static void deleteByExtension(String dirPath, boolean selfDelete, String extension) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        try {
            File fileOrDir = new File(dirPath);
            if (fileOrDir.isDirectory()) {
                File[] contents = fileOrDir.listFiles();
                for (int i = 0; i < contents.length; i++) {
                    deleteByExtension(contents[i].getAbsolutePath(), true, extension);
                }
            }
            if (selfDelete) {
                if (!fileOrDir.isDirectory()) {
                    // Only names ending in extension, case-sensitively, are deleted. With ".png",
                    // a folder holding a.png and b.txt loses a.png but keeps b.txt and itself. A
                    // subfolder holding only matches ends empty and is removed.
                    if (fileOrDir.getName().endsWith(extension)) {
                        fileOrDir.delete();
                    }
                } else {
                    if (fileOrDir.listFiles().length == 0) {
                        fileOrDir.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getFolderSize, nothing is caught here. A null listing or a failed open reaches the
     * caller, and missing entries are created as empty files.
     */
    public static long getFolderSizeChecked(File folder) throws Exception {
        long folderSize = 0;
        File[] fileOrDir = folder.listFiles();
        for (int i = 0; i < fileOrDir.length; i++) {
            if (fileOrDir[i].isDirectory()) {
                folderSize += getFolderSizeChecked(fileOrDir[i]);
            } else {
                folderSize += getFileSizeOrCreate(fileOrDir[i]);
            }
        }
        return folderSize;
    }

    /**
     * A missing file or a failed open returns 0. The stream is closed in finally even when
     * available() throws.
     */
    public static long getFileAvailableBytes(File file) {
        long fileSize = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                fileSize = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileSize;
    }

    private static long getFileSizeOrCreate(File file) throws Exception {
        long fileSize = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            fileSize = fis.available();
            fis.close();
        } else {
            // Sizing has the side effect of creating an empty file; a missing parent directory
            // makes createNewFile throw IOException.
            file.createNewFile();
        }
        return fileSize;
    }

    /**
     * Creates the file and its missing parent folders; an existing file is kept as it is.
     * Returns null when the file can't be made.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent is null for a bare file name, and an existing parent is left alone.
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
