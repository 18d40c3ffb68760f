// Stand-in for the Hyphenate (Easemob) SDK's image body (com.hyphenate.chat.EMImageMessageBody).
// No file server is rebuilt: a body the far end sends carries whatever remote and thumbnail URLs
// it was given.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final Uri localUri;
    private boolean sendOriginalImage;
    private String remoteUrl;
    private String thumbnailUrl;

    public EMImageMessageBody(File imageFile) {
        localUri = Uri.fromFile(imageFile);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
