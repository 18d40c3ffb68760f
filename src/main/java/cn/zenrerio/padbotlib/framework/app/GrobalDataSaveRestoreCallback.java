package cn.zenrerio.padbotlib.framework.app;

import android.os.Bundle;

/**
 * 标题：GrobalDataSaveRestoreCallback.java
 * 描述：类检测PADBOT全局使用的数据保存与灾难性恢复的操作
 */
public interface GrobalDataSaveRestoreCallback {

    /**
     * onReStoreGrobalData
     *      从Bundle中恢复数据
     * @param saveBundle
     */
    void onRestoreGrobalData(Bundle saveBundle);

    /**
     * onSaveGrobalData
     *      将数据存入Bundle
     * @param putBundle
     */
    void onSaveGrobalData(Bundle putBundle);
}
