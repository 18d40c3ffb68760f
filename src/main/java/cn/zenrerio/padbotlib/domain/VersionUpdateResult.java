/*
 * Server reply to a version check. It extends BaseResult's code and message with whether an update
 * is needed, the latest version, download URL, package name, MD5, publish time, size and update
 * text. Gson fills each field from the two-letter JSON key in its @SerializedName, so renaming a
 * Java field is harmless, but changing a key stops that value from being parsed.
 */
package cn.zenrerio.padbotlib.domain;

import com.google.gson.annotations.SerializedName;

public class VersionUpdateResult extends BaseResult {

    /**
     * Primitive, so a reply without "nu" reads as false.
     */
    @SerializedName("nu")
    private boolean needUpdate;

    @SerializedName("lv")
    private String version;

    @SerializedName("uu")
    private String updateUrl;

    @SerializedName("pn")
    private String packageName;

    @SerializedName("md")
    private String packageMD5;

    @SerializedName("pt")
    private String publishTime;

    /**
     * Boxed Integer, so a missing "ps" key stays null instead of reading as 0.
     */
    @SerializedName("ps")
    private Integer packageSize;

    @SerializedName("uc")
    private String content;


    /**
     * Sets only the inherited code. Every other field stays null or false until Gson or a setter
     * fills it.
     */
    public VersionUpdateResult(int result) {
        this.messageCode = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public Integer getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(Integer packageSize) {
        this.packageSize = packageSize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageMD5() {
        return packageMD5;
    }

    public void setPackageMD5(String packageMD5) {
        this.packageMD5 = packageMD5;
    }

    @Override
    public String toString() {
        // Lists only this class's fields; the inherited messageCode and msg are left out of the
        // text.
        return "VersionUpdateResult{" +
                "needUpdate=" + needUpdate +
                ", version='" + version + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageMD5='" + packageMD5 + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", packageSize=" + packageSize +
                ", content='" + content + '\'' +
                '}';
    }
}
