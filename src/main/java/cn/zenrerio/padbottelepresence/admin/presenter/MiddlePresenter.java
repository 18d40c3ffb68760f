/*
 * Handles an incoming LinkedME deep link. goPage logs the link data and, when its control
 * parameters ask for acceptVideoInvite, passes the carried id to acceptVideoInvite. That method
 * sends the logged-in user name and the id to VideoInvitationModel behind a loading dialog. It
 * opens the invitation detail screen on success and closes the activity on failure or error, so a
 * failed request does not leave the user on this intermediate screen.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;
import android.util.Log;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.constract.MiddleConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptResult;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * linkedme接口调用
 */
public class MiddlePresenter extends BasePresenter<MiddleConstract.View> implements MiddleConstract.Presenter{

    @Inject
    VideoInvitationModel videoInvitationModel;

    @Inject
    public MiddlePresenter() {
    }

    public void acceptVideoInvite(String id) {
        // An empty id stops here with a toast and no request; unlike a failed request, this path
        // does not finish the activity.
        if (StringUtil.isEmpty(id)) {
            getView().showToast("参数错误");
            return;
        }
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(videoInvitationModel.acceptVideoInvite(userName, id), new LoadingDialogToastObserver<VideoInviteAcceptResult>((Context) getView(),
                new SuccessObserverListener<VideoInviteAcceptResult>() {
                    @Override
                    public void onSuccess(VideoInviteAcceptResult result) {
                        LogUtil.i(TAG_LOG, "添加视频邀请成功");
                        getView().goInvitationAcceptDetailActivity(result.getVideoInviteAcceptVo());
                    }

                    // super keeps the base observer's failure handling before the activity is
                    // closed.
                    @Override
                    public void onFailed(VideoInviteAcceptResult result) {
                        super.onFailed(result);
                        getView().finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().finishActivity();
                    }
                }));
    }

    public void goPage(LinkProperties linkProperties,
                            LMUniversalObject lmUniversalObject) {
        if (linkProperties != null) {
            Log.i("LinkedME-Demo", "Channel " + linkProperties.getChannel());
            Log.i("LinkedME-Demo", "control params " + linkProperties.getControlParams());
            Log.i("LinkedME-Demo", "link(深度链接) " + linkProperties.getLMLink());
            // Only the control parameter "view" decides the route, and "ii" supplies the
            // invitation id. Any other view value, or none, skips the accept but still clears the
            // session parameters below.
            HashMap<String, String> params = linkProperties.getControlParams();
            String fromOut = params.get("view");
            String id = params.get("ii");
            if (fromOut != null && fromOut.equals("acceptVideoInvite")) {//特定参数才触发APP内部的Activity跳转
                acceptVideoInvite(id);
            }
            // Runs whenever linkProperties is non-null, whether or not an accept was started.
            LinkedME.getInstance().clearSessionParams();
        }
        // The universal object is only logged; it does not affect navigation.
        if (lmUniversalObject != null) {
            Log.i("LinkedME-Demo", "title " + lmUniversalObject.getTitle());
            Log.i("LinkedME-Demo", "control " + (linkProperties != null ? linkProperties.getControlParams() : null));
            Log.i("ContentMetaData", "metadata " + lmUniversalObject.getMetadata());
        }
    }

}
