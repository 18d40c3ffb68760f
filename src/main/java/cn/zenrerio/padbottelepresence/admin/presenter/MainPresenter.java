/*
 * Drives the main screen: it loads the user's robots together with video invitations, opens or
 * deletes an invitation, removes a robot link, and listens for pushed CMD messages. Each request
 * passes the model's stream to subscribe with an observer that shows loading state, and on success
 * calls back into the view; the requests that need a user name read it from
 * GrobalDataContainer.remoteLoginResult, which must be set or they throw NullPointerException.
 * Both delete actions end by calling loadRobotAndVideoInvite(true), so a successful delete reloads
 * the list with the page-level loading observer. Construction registers the presenter with
 * CallManager for incoming messages, before the model fields are injected.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;
import android.net.Uri;

import cn.zenrerio.padbotlib.domain.CallCMDMessageVo;
import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.domain.RobotElectricityVo;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.DefaultObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.net.observer.LoadingPageObserver;
import cn.zenrerio.padbotlib.service.call.CallManager;
import cn.zenrerio.padbotlib.service.call.listener.OnMessageReceiveListener;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.constract.MainConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteResult;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptResult;
import cn.zenrerio.padbottelepresence.admin.model.MainModel;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 主界面的显示控制类
 */
public class MainPresenter extends BasePresenter<MainConstract.View> implements MainConstract.Presenter, OnMessageReceiveListener {

    /**
     * Source of the combined robot and invitation list; it stays null until field injection runs
     * after the constructor.
     */
    @Inject
    MainModel mainModel;

    @Inject
    VideoInvitationModel videoInvitationModel;

    /**
     * Registration happens here, so callbacks can arrive before mainModel and videoInvitationModel
     * are injected; onCmdMessageReceived touches neither field. Each constructed presenter adds
     * itself to the CallManager singleton.
     */
    @Inject
    public MainPresenter() {
        //注册推送消息监听器
        CallManager.getInstance().addMessageReceiveListener(this);
    }

    /**
     * isReset picks the observer. True uses a LoadingPageObserver bound to the view for a
     * full-page load. False uses a DefaultObserver whose failure and error paths call
     * finishRefresh. Both success handlers do the same work.
     */
    @Override
    public void loadRobotAndVideoInvite(final boolean isReset) {
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(mainModel.loadRobotAndVideoInviteAccept(userName), isReset ? new LoadingPageObserver<RobotAndInviteResult>(
                getView(), new SuccessObserverListener<RobotAndInviteResult>() {
            @Override
            public void onSuccess(RobotAndInviteResult result) {
                // The full list goes to the view unchanged, while robotVoList keeps only entries
                // that carry a RobotUserVo. For example, three entries with one null robot user
                // give a list of three and a robot list of two. A null list gives the view null
                // plus an empty robot list.
                List<RobotAndInviteVo> robotAndInviteVoList = result.getRobotAndInviteVoList();
                ArrayList<RobotUserVo> robotVoList = new ArrayList<>();
                if (robotAndInviteVoList != null) {
                    for (RobotAndInviteVo robotAndInviteVo : robotAndInviteVoList) {
                        if (robotAndInviteVo.getRobotUserVo() != null) {
                            robotVoList.add(robotAndInviteVo.getRobotUserVo());
                        }
                    }
                }
                getView().resetAdapter(robotAndInviteVoList, robotVoList);
            }
        }) : new DefaultObserver<RobotAndInviteResult>(new DefaultObserverListener<RobotAndInviteResult>() {
            @Override
            public void onSuccess(RobotAndInviteResult result) {
                // Same extraction as the reset branch, so both load modes hand the view identical
                // lists.
                List<RobotAndInviteVo> robotAndInviteVoList = result.getRobotAndInviteVoList();
                ArrayList<RobotUserVo> robotVoList = new ArrayList<>();
                if (robotAndInviteVoList != null) {
                    for (RobotAndInviteVo robotAndInviteVo : robotAndInviteVoList) {
                        if (robotAndInviteVo.getRobotUserVo() != null) {
                            robotVoList.add(robotAndInviteVo.getRobotUserVo());
                        }
                    }
                }
                getView().resetAdapter(robotAndInviteVoList, robotVoList);
            }

            @Override
            public void onFailed(RobotAndInviteResult result) {
                // super runs the base failure handling first, and then the view is told the
                // refresh is over; the success path here does not call finishRefresh itself.
                super.onFailed(result);
                getView().finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().finishRefresh();
            }
        }));
    }

    /**
     * Fetches one invitation by id behind a loading dialog and passes its VideoInviteAcceptVo to
     * the view to open the detail screen. getView() must be a Context, or the cast throws
     * ClassCastException.
     */
    public void loadVideoInviteAcceptById(String id) {
        subscribe(videoInvitationModel.loadVideoInviteAcceptById(id),
                new LoadingDialogObserver<VideoInviteAcceptResult>((Context) getView(), new SuccessObserverListener<VideoInviteAcceptResult>() {
                    @Override
                    public void onSuccess(VideoInviteAcceptResult result) {
                        getView().goInvitationAcceptDetailActivity(result.getVideoInviteAcceptVo());
                    }
                }));
    }

    /**
     * Deletes an invitation with a loading dialog and toast; success triggers a full reset reload
     * rather than removing the item locally.
     */
    public void deleteVideoInviteAccept(String id) {
        subscribe(videoInvitationModel.deleteVideoInviteAccept(id), new LoadingDialogToastObserver<HandleResult>(
                (Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult result) {
                loadRobotAndVideoInvite(true);
            }
        }));
    }

    /**
     * Removes the link between the logged-in user and the given robot user, then reloads the whole
     * list with isReset true.
     */
    public void deleteRobotRelation(String robotUserId) {
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(videoInvitationModel.deleteRobotRelation(userName, robotUserId), new LoadingDialogToastObserver<HandleResult>(
                (Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult result) {
                loadRobotAndVideoInvite(true);
            }
        }));
    }

    /**
     * Text and image pushes are ignored by this presenter.
     */
    @Override
    public void onTxtMessageReceived(String message) {
    }

    @Override
    public void onImageMessageReceived(boolean thumbnail, Uri localUri, String remoteUrl, String secret) {
    }

    /**
     * Parses the JSON into CallCMDMessageVo and goes further only when its type is 17. The inner
     * message string is itself JSON and is parsed a second time into RobotElectricityVo. Messages
     * of any other type are dropped without effect.
     */
    @Override
    public void onCmdMessageReceived(String message) {
        CallCMDMessageVo callCMDMessageVo = JsonUtil.jsonToObject(message, CallCMDMessageVo.class);
        if (callCMDMessageVo.getType() == 17) {
            //电量推送
            String messageStr = callCMDMessageVo.getMessage();
            LogUtil.d("接收到电量, msg=" + messageStr);
            RobotElectricityVo robotElectricityVo = JsonUtil.jsonToObject(messageStr, RobotElectricityVo.class);
        }
    }

}
