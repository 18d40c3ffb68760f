/*
 * Deletes an accepted video invitation through VideoInvitationModel. After the server call
 * succeeds, it closes the detail screen and sends the user to the main screen. The model comes
 * from field injection, and the view doubles as the Context for the loading dialog.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbottelepresence.admin.constract.InvitationAcceptDetailConstract;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import javax.inject.Inject;

public class InvitationAcceptDetailPresenter extends BasePresenter<InvitationAcceptDetailConstract.View> implements InvitationAcceptDetailConstract.Presenter {

    @Inject
    VideoInvitationModel videoInvitationModel;

    @Inject
    public InvitationAcceptDetailPresenter() {
    }

    public void deleteVideoInviteAccept(String inviteId) {
        // getView() is cast to Context for the loading dialog, so the view implementation must be
        // a Context, such as an Activity, or this cast throws.
        subscribe(videoInvitationModel.deleteVideoInviteAccept(inviteId),
                new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult handleResult) {
                        // Only success is handled here; every other outcome is left to
                        // LoadingDialogToastObserver.
                        getView().closeCurrentPage();
                        getView().goMainActivity();
                    }
                }));
    }
}
