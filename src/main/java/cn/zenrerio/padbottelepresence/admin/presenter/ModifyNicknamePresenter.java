/*
 * Saves a new nickname for the logged-in user. saveUserNickname rejects an empty value with a
 * toast and sends the user name and nickname through PersonalInfoModel behind a loading dialog. On
 * success it updates the in-memory login result, writes it to local storage and closes the screen.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ModifyNicknameConstract;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

/**
 * 修改用户昵称的Presenter类
 */
public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameConstract.View> implements ModifyNicknameConstract.Presenter {

    @Inject
    PersonalInfoModel personalInfoModel;

    @Inject
    LoginModel loginModel;

    @Inject
    public ModifyNicknamePresenter() {
    }

    public void saveUserNickname(final String nickname) {
        if (StringUtil.isEmpty(nickname)) {
            getView().showToast(R.string.login_nickname_isEmpty);
            return;
        }
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(personalInfoModel.saveUserNickname(userName, nickname),
                new LoadingDialogToastObserver<HandleResult>((Context) getView(), new SuccessObserverListener<HandleResult>() {
                    @Override
                    public void onSuccess(HandleResult result) {
                        // The nickname is set on the shared login result before saving, so the
                        // stored copy and later readers of GrobalDataContainer both see the new
                        // value; on failure neither is changed.
                        GrobalDataContainer.remoteLoginResult.setNickname(nickname);
                        LoginUtil.saveLoginInfoToLocal(GrobalDataContainer.remoteLoginResult);
                        getView().closeActivity();
                    }
                }));
    }

}
