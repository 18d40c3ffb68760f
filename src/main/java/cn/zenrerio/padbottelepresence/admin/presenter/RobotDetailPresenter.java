/*
 * Loads and changes the video invitations and the user binding for a robot identified by a MAC
 * string, all through the injected VideoInvitationModel. The user name is read from
 * GrobalDataContainer.remoteLoginResult, so that global must already hold a login result when the
 * list load or relation delete is called. Each call subscribes with an observer whose success
 * callback drives the view to show data, open another screen, reload or close.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingPageObserver;
import cn.zenrerio.padbottelepresence.admin.constract.RobotDetailConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RobotVideoInviteListResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteResult;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RobotDetailPresenter extends BasePresenter<RobotDetailConstract.View> implements RobotDetailConstract.Presenter {

    @Inject
    VideoInvitationModel videoInvitationModel;

    @Inject
    public RobotDetailPresenter() {

    }

    /**
     * Uses LoadingPageObserver instead of a dialog, so load state is shown on the page view
     * itself.
     */
    public void loadRobotVideoInviteList(String mac) {
        String userName= GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(videoInvitationModel.loadRobotVideoInviteList(mac,userName), new LoadingPageObserver(getView(), new SuccessObserverListener<RobotVideoInviteListResult>() {
            @Override
            public void onSuccess(RobotVideoInviteListResult robotVideoInviteListVo) {
                List<VideoInviteVo> listResult = robotVideoInviteListVo.getVideoInviteVoList();
                List<VideoInviteVo> validList = new ArrayList<>();
                List<VideoInviteVo> invalidLis = new ArrayList<>();
                // Sorts each invite into one of two lists, keeping server order within each. For
                // example, abandon=false and valid=true goes to validList, while abandon=true with
                // any valid flag goes to the invalid list.
                for (VideoInviteVo videoInviteVo : listResult) {
                    if(videoInviteVo.isAbandon() || !videoInviteVo.isValid()){
                        invalidLis.add(videoInviteVo);
                    }else {
                        validList.add(videoInviteVo);
                    }
                }
                // Both lists are passed together, so the view gets the full split in one call even
                // when either list is empty.
                getView().initData(validList,invalidLis);
            }
        }));
    }

    /**
     * On success, the invite from the result is passed straight to the share screen.
     */
    public void loadVideoInviteById(String inviteUuid) {
        subscribe(videoInvitationModel.loadVideoInviteById(inviteUuid), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<VideoInviteResult>() {
            @Override
            public void onSuccess(VideoInviteResult videoInviteResult) {
                getView().goInvitationShareActivity(videoInviteResult.getVideoInviteVo());

            }
        }));
    }

    /**
     * After the server confirms, the view is asked to reload the list, so the abandoned invite
     * moves to the invalid group using fresh server data.
     */
    public void abandonVideoInvite(String inviteUuid) {
        subscribe(videoInvitationModel.abandonVideoInvite(inviteUuid), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult handleResult) {
                getView().loadRobotVideoInviteList();
            }
        }));
    }

    /**
     * The model call takes the user name first and the MAC second. On success, the current page
     * closes before the main activity opens.
     */
    public void deleteRobotRelation(String mac) {
        String userName= GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(videoInvitationModel.deleteRobotRelation(userName,mac), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult handleResult) {
                getView().closeCurrentPage();
                getView().goMainActivity();
            }
        }));
    }
}
