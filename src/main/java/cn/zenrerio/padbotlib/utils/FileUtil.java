/*
 * Saves Bitmaps as quality-100 JPEG files, either under the app cache directory or in the public
 * Pictures directory, through one writer that closes its stream in a finally block. The cache path
 * is built once when the class loads, from the application context, so BaseApplication must have
 * its context ready before FileUtil is first used.
 */
package cn.zenrerio.padbotlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import cn.zenrerio.padbotlib.framework.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件存储工具
 */
public class FileUtil {

    /**
     * App缓存目录，以分隔符结尾，可直接拼接文件名
     */
    public static String APP_CHCAHE_SOURCE_DIR = BaseApplication.getAppContext().getCacheDir().getAbsolutePath() + File.separator;

    /**
     * 通话截图目录，位于APP_CHCAHE_SOURCE_DIR下
     */
    public static String CALL_DIR = "call";

    /**
     * 以JPEG保存到 APP_CHCAHE_SOURCE_DIR/dir/fileName，目录不存在时创建
     *
     * @param isRecycle 保存后是否回收bitmap
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName, boolean isRecycle) throws IOException {
        File dirFile = new File(APP_CHCAHE_SOURCE_DIR + dir);
        if (!dirFile.exists()) {
            // If creation fails, opening the file in writeBitmap throws FileNotFoundException,
            // which is an IOException.
            dirFile.mkdirs();
        }
        writeBitmap(bitmap, new File(dirFile, fileName));
        if (isRecycle) {
            // Recycling comes after writing, and only when asked, since a caller may still be
            // showing the bitmap.
            bitmap.recycle();
        }
    }

    /**
     * 保存到系统相册（公共Pictures目录），并通知媒体库扫描
     */
    public static void saveBitmapToSystemAblum(Bitmap bitmap, String fileName) throws IOException {
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        writeBitmap(bitmap, file);
        Context context = BaseApplication.getAppContext();
        // Scanning adds the file to the media store so gallery apps list it; null means no
        // completion callback.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    private static void writeBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            // JPEG has no alpha channel, so any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } finally {
            // Runs even if compress or flush throws, so the file handle is always released.
            outputStream.close();
        }
    }
}
