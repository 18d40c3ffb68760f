package cn.zenrerio.padbotlib.service.call.listener;

import android.net.Uri;

/**
 * 消息接收回调，包括文本消息、图片消息和指令消息
 */
public interface OnMessageReceiveListener {

    /**
     * @param message 文本内容
     */
    void onTxtMessageReceived(String message);

    /**
     * @param isOriginal 是否原图
     * @param localUri 本地路径
     * @param thumbnailUrl 缩略图地址
     * @param remoteUrl 原图地址
     */
    void onImageMessageReceived(boolean isOriginal, Uri localUri, String thumbnailUrl, String remoteUrl);

    /**
     * @param action 指令内容
     */
    void onCmdMessageReceived(String action);
}
