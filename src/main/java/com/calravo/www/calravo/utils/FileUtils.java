/*
 * Creates and reads files under the device's external storage root. getExternalDir makes sure that
 * root exists as a directory, and getOrCreateDir and getOrCreateFile build on it to return
 * existing or new directories and files. The read helpers turn a whole file into a Base64 string
 * or report its size. Loading the class already creates the "apk" folder, because APK_DIR_PATH is
 * initialized through getOrCreateDir.
 */
package com.calravo.www.calravo.utils;

import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    public static final File EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory();
    /**
     * Evaluated once at class load, so the first use of any FileUtils member triggers directory
     * creation on external storage.
     */
    public static String APK_DIR_PATH = getOrCreateDir("apk").getAbsolutePath();

    /**
     * 文件是否存在
     *
     * @param strFile 欲检查的文件路径
     * @return 如果存在，返回true；否则返回false
     */
    public static boolean isFileExists(String strFile) {
        return new File(strFile).exists();
    }

    public static File getExternalDir() { // get the external storage root folder
        // An empty child name resolves to the storage root itself. If something exists there that
        // is not a directory, it is deleted and recreated as one.
        File folder = new File(Environment.getExternalStorageDirectory(), "");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (!folder.isDirectory()) {
            folder.delete();
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * 创建并获取目录
     *
     * @param dir 目录名
     * @return 文件目录的全路径
     */
    public static File getOrCreateDir(String dir) {
        File dirs = new File(getExternalDir(), dir);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        return dirs;
    }

    /**
     * 在已有的目录下创建文件
     *
     * @param dirFile 已有的一个目录，不能是文件
     * @param fileName 准备创建的文件名
     * @return 创建的文件
     */
    public static File getOrCreateFile(File dirFile, String fileName) {
        // Returns the File object even when createNewFile fails; the failure is only printed, so
        // callers that depend on the file must check exists().
        File file = new File(dirFile, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 读取文件为base64编码
     */
    public static String readFileAsBase64(File file) {
        String bstr = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int and filled by a single read. On
            // any exception the method returns null instead of a string.
            byte[] photoByte = new byte[(int) file.length()];
            fis.read(photoByte);
            fis.close();
            bstr = Base64.encodeToString(photoByte, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bstr;
    }

    /**
     * 读取文件为base64编码
     */
    public static String readPathAsBase64(String path) {
        String bstr = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            byte[] photoByte = new byte[(int) file.length()];
            fis.read(photoByte);
            fis.close();
            bstr = Base64.encodeToString(photoByte, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bstr;
    }

    /**
     * 获取指定文件大小，文件不存在时创建该文件
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            // For an existing file, the size is the stream's available() count. A missing file is
            // created empty and 0 is returned.
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                size = fis.available();
            } else {
                file.createNewFile();
                Log.e("获取文件大小", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
