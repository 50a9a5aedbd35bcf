/*
 * Measures and empties the internal cache directory, and the external one only while external
 * storage is mounted. Both walks recurse: getFolderSize sums file lengths and deleteDir removes
 * children depth first. getFormatSize turns the byte total into text with one decimal.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // listFiles gives null on an I/O error, and the folder is then skipped without notice;
        // failed deletes are ignored as well.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                // Each directory is emptied first because delete only removes empty ones; the top
                // directory passed in is kept.
                child.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Like "0.0k", "1.5M", "2.0G".
     */
    private static String getFormatSize(long size) {
        // The thresholds step by 1024. 1536 bytes gives 1.5k; 1048576 bytes makes kb exactly 1024
        // and so prints 1.0M; an empty cache prints 0.0k. The decimal sign follows the default
        // locale.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fk", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format("%.1fM", mb);
        }
        return String.format("%.1fG", mb / 1024);
    }
}
