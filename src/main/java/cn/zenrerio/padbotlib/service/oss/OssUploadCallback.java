/*
 * Receives an upload's progress percentage, uploaded file path, or failure message.
 */
package cn.zenrerio.padbotlib.service.oss;

public interface OssUploadCallback {
    void onUpdateSuccess(String path);
    void onUploadFailed(String error);
    void onUpdateProgress(int progress);

}
