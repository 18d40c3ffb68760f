/*
 * Validates the invitation form, converts its dates and usage count, and sends the invitation
 * through VideoInvitationModel. Each failed check shows a toast and stops. On success it opens the
 * share screen with the saved invite and closes the current screen.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.DateUtil;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.CreateVideoInvitationConstract;
import cn.zenrerio.padbottelepresence.admin.domain.SaveVideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteResult;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import java.text.ParseException;

import javax.inject.Inject;

public class CreateVideoInvitationPresenter extends BasePresenter<CreateVideoInvitationConstract.View> implements CreateVideoInvitationConstract.Presenter{
    @Inject
    VideoInvitationModel videoInvitationModel;

    @Inject
    public CreateVideoInvitationPresenter() {
    }

    public void saveVideoInvite(String userNodeId,long robotUseEndTime,String inviteName,String remark,String startDate,
                                String endDate,String usageCount,int validTimeType,int usageCountType) {
        if(StringUtil.isEmpty(inviteName)){
            getView().showToast(R.string.invite_please_input_inviteName);
            return;
        }
        if(StringUtil.isEmpty(startDate)){
            getView().showToast(R.string.invite_please_input_startDate);
            return;
        }
        // 有效时间类型为 2 时不需要结束时间
        if(2!=validTimeType&&StringUtil.isEmpty(endDate)){
            getView().showToast(R.string.invite_please_input_endDate);
            return;
        }
        if(StringUtil.isEmpty(usageCount)){
            getView().showToast(R.string.invite_usageCount_count_tip);
            return;
        }
        // If the start date cannot be parsed, the method returns without showing a toast.
        long start = 0;
        try {
            // The pattern has minute precision, so the result is whole minutes in epoch
            // milliseconds.
            start = DateUtil.stringToLong(startDate,"yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Stays 0 when validTimeType is 2, and that 0 is sent as the end time.
        long end = 0;
        if(2!=validTimeType) {
            try {
                end = DateUtil.stringToLong(endDate, "yyyy-MM-dd HH:mm");
                // An end time equal to the start time is accepted; only an end time strictly
                // before it is rejected.
                if (end < start) {
                    getView().showToast(R.string.invite_please_input_right_time);
                    return;
                }
                // A robotUseEndTime of 0 turns this limit off; otherwise any end time after it is
                // rejected.
                if (robotUseEndTime != 0L && end > robotUseEndTime) {
                    getView().showToast(R.string.error_msg_video_invite_time_beyond_robot_use_time);
                    return;
                }
            }catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        }

        // 使用次数类型为 1 时次数不限，记为 -1
        int usageCountInteger;
        try {
            // For type 1 the text is not parsed, but the earlier empty check still requires it.
            // Non-numeric text or a value outside the int range throws NumberFormatException and
            // shows a toast.
            usageCountInteger = 1==usageCountType?-1:Integer.valueOf(usageCount);
        } catch (NumberFormatException e) {
            getView().showToast(R.string.invite_usageCount_count_tip);
            return;
        }
        // Depends on the login flow having filled GrobalDataContainer.remoteLoginResult before
        // this runs.
        String nodeId = GrobalDataContainer.remoteLoginResult.getUserName();
        SaveVideoInviteVo saveVideoInviteVo = new SaveVideoInviteVo();
        saveVideoInviteVo.setIn(inviteName);
        saveVideoInviteVo.setCl(usageCountInteger);
        saveVideoInviteVo.setSt(start);
        saveVideoInviteVo.setEt(end);
        saveVideoInviteVo.setRm(remark);
        String saveVideoInviteStr = JsonUtil.objectToJson(saveVideoInviteVo);
        // LoadingDialogToastObserver receives the view cast to Context, so the view must be a
        // Context.
        subscribe(videoInvitationModel.saveVideoInvite(nodeId,userNodeId,saveVideoInviteStr),
                new LoadingDialogToastObserver<VideoInviteResult>(
                        (Context) getView(), new SuccessObserverListener<VideoInviteResult>() {
                    @Override
                    public void onSuccess(VideoInviteResult result) {
                        LogUtil.i(TAG_LOG,"保存视频邀请成功");
                        getView().goInvitationShareActivity(result.getVideoInviteVo());
                        getView().closeActivity();
                    }
                }));
    }
}
