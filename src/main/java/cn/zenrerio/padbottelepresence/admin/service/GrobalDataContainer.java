package cn.zenrerio.padbottelepresence.admin.service;

import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;

/**
 * App-wide data shared by every screen. GrobalDataSaveRestoreManager carries it across process
 * death.
 */
public class GrobalDataContainer {

    /**
     * 当前登录结果，未登录或退出登录时为null
     */
    public static RemoteLoginResult remoteLoginResult;

    /**
     * 通话界面是否横屏显示
     */
    public static boolean sIsCallLandscapeDisplay;
}
