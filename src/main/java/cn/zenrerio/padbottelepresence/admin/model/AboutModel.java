/*
 * Builds the version-check request: checkUpdate fills a fresh parameter map with the current app
 * version, the current language and a fixed app type, then passes it to the ServiceRequest
 * obtained from the shared RetrofitManager. The Observable is returned unsubscribed, so the caller
 * picks the schedulers and nothing is sent until it subscribes.
 */
package cn.zenrerio.padbottelepresence.admin.model;

import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbotlib.net.RetrofitManager;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbottelepresence.admin.TeleAdminConstants;
import cn.zenrerio.padbottelepresence.admin.net.ServiceRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AboutModel {

    @Inject
    public AboutModel() {
    }

    /**
     * 检查版本更新
     */
    public Observable<VersionUpdateResult> checkUpdate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cv", TeleAdminConstants.APP_VERSION); // 当前版本
        params.put("lg", LocalUtil.getCurrentLanguage()); // 语言
        params.put("ap", "p"); // 应用类型

        return RetrofitManager.getInstance()
                .getRequest(ServiceRequest.class)
                .getVersionUpdateInfos(params);
    }
}
