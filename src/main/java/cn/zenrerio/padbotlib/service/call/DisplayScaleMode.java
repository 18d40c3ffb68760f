/*
 * Two scaling modes for a call SurfaceView, applied through CallManager.setDisplayScaleMode: fit
 * with borders, or fill with cropping.
 */
package cn.zenrerio.padbotlib.service.call;

public enum DisplayScaleMode{
    /**
     * 保持原视频尺寸的窗口缩放模式。屏幕窗口内的黑边无法填充。注意该模式的实际显示效果与视频原始尺寸相关。如果视频发送端设定的视频尺寸的长宽比与本地窗口的长宽比一致，图像显示居中填满。如果长宽比不一致，那么窗口中的图像将南北或东西贯通。
     */
    ScaleModeAspectFit,
    /**
     * 保持原视频尺寸比例的窗口填充模式。超出屏幕窗口的图像部分会被裁切掉。注意该模式的实际显示效果与视频原始尺寸相关。如果视频发送端设定的视频尺寸的长宽比与本地窗口的长宽比一致，不会有图像被裁切。如果长宽比不一致，那么会有把网格侧边的图像裁切掉
     */
    ScaleModeAspectFill,
}
