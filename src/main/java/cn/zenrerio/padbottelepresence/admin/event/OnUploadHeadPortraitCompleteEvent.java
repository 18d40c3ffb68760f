/*
 * An event that carries the URL of a newly uploaded head portrait, set once in the constructor and
 * read through getUrl.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 头像上传完成事件，携带新头像的地址
 */

public class OnUploadHeadPortraitCompleteEvent {

    private String url;

    public OnUploadHeadPortraitCompleteEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
