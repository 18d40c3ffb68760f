/*
 * Drives the video-code entry screen. A typed video code and the logged-in user's name from
 * GrobalDataContainer go to VideoInvitationModel.acceptVideoInviteByVideoCode. On success the
 * screen closes and the accepted invite's details are passed to the next screen.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVideoCodeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptResult;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import javax.inject.Inject;

public class FillVideoCodePresenter extends BasePresenter<FillVideoCodeConstract.View> implements FillVideoCodeConstract.Presenter {

    @Inject
    public FillVideoCodePresenter() {
    }

    @Inject
    VideoInvitationModel videoInvitationModel;

    public void loadVideoInviteByVideoCode(String videoCode) {
        // An empty code only shows a toast, and no request is made.
        if (StringUtil.isEmpty(videoCode)) {
            getView().showToast(R.string.main_please_input_video_code);
            return;
        }

        // The user name is read at call time from the shared login result, which must already be
        // set.
        String remoteUserName = GrobalDataContainer.remoteLoginResult.getUserName();

        subscribe(videoInvitationModel.acceptVideoInviteByVideoCode(videoCode, remoteUserName),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<VideoInviteAcceptResult>() {
                    @Override
                    public void onSuccess(VideoInviteAcceptResult videoInviteAcceptResult) {
                        // Closing comes before opening the next screen, and the VO from the accept
                        // result is passed on as it is.
                        getView().colseSelf();
                        getView().goAcceptInvitationByCodeActivity(videoInviteAcceptResult.getVideoInviteAcceptVo());
                    }
                }));
    }
}
