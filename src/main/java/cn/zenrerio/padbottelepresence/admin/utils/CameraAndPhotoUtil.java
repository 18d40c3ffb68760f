package cn.zenrerio.padbottelepresence.admin.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照、系统相册选图和裁剪头像。结果在Activity的onActivityResult中按请求码处理：
 * 62002 camera shot, 62003 finished crop, 62004 album pick.
 */
public class CameraAndPhotoUtil {

    private static final int REQUEST_CODE_CAMERA = 62002;
    private static final int REQUEST_CODE_CROP = 62003;
    private static final int REQUEST_CODE_ALBUM = 62004;

    private static final String FILE_PROVIDER_AUTHORITY = "cn.zenrerio.padbottelepresence.admin.fileprovider";

    /**
     * Where the camera wrote its last shot; the camera result does not carry it.
     */
    public static Uri tempCameraOutputUri;

    /**
     * A file uri, so its getPath() is the cropped image's path for the upload.
     */
    public static Uri tempCropOutputUri;

    /**
     * 打开相机拍照，照片存入应用外部缓存目录
     */
    public static void openCamera(Activity activity) {
        File file = new File(activity.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content uri; a file uri would be refused from Android 7 on.
        tempCameraOutputUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempCameraOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开系统相册选图，选中图片的uri在返回Intent的data中
     */
    public static void goSystemAlbumActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 打开系统裁剪页，把source裁成正方形头像写入tempCropOutputUri
     */
    public static void goCropPage(Uri source, Activity activity) {
        File file = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        tempCropOutputUri = Uri.fromFile(file);
        // The crop app writes through a content uri; the file uri stays for reading the path.
        Uri cropOutputContentUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.setClipData(ClipData.newRawUri("", cropOutputContentUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // The image goes to the file, not back through the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputContentUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
