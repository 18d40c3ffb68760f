/*
 * Request codes passed when asking for runtime permissions, so the result callback can tell which
 * request it is answering. Codes 1–4 each name a single permission, while 20–23 name the feature
 * that needs one, and every value here is distinct.
 */
package cn.zenrerio.padbotlib.constant;

public class PermissionConstants {
    public static final int PERMISSION_REQUECT_CODE_SDCARD = 1;//申请sdcard权限
    public static final int PERMISSION_REQUECT_CODE_CAMERA = 2;//申请摄像头权限
    public static final int PERMISSION_REQUECT_CODE_LOCATION = 3;//申请定位权限
    public static final int PERMISSION_REQUECT_CODE_RECORD_AUDIO = 4;//申请录音权限


    public static final int PERMISSION_REQUECT_CODE_SET_CALL = 20;//申请设置通话背景

    public static final int PERMISSION_REQUECT_CODE_CAMERA_CUT_OUT = 21;//申请相机截取图片

    public static final int PERMISSION_REQUECT_CODE_PHOTO_ALBUM_CUT_OUT = 22;//申请相册截取图片

    public static final int PERMISSION_REQUECT_CODE_QRCODE_SCAN = 23;//二维码扫描
}
