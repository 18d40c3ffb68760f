// Stand-in for the Hyphenate (Easemob) SDK's result callback (com.hyphenate.EMCallBack).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
