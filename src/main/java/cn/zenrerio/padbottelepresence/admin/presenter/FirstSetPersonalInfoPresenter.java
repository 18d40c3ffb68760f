/*
 * Handles first-time setup, where a user picks a nickname and a password. The inputs are checked
 * locally and then sent, with the logged-in user name, through personalCenterModel, a field
 * inherited from HeadPortrailEditPresenter. On success the shared login result is marked as having
 * a password and given the new nickname. It is then saved locally, and the view moves to the main
 * page.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FirstSetPersonalInfoConstract;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import javax.inject.Inject;

public class FirstSetPersonalInfoPresenter extends HeadPortrailEditPresenter<FirstSetPersonalInfoConstract.View> implements FirstSetPersonalInfoConstract.Presenter {

    @Inject
    public FirstSetPersonalInfoPresenter() {
    }

    public void saveRemoteUserBaseInfo(final String nickname, String password, String confirmPassword) {
        if (StringUtil.isEmpty(nickname)) {
            getView().showToast(R.string.login_nickname_isEmpty);
            return;
        }

        if (StringUtil.isEmpty(password)) {
            getView().showToast(R.string.login_please_input_password);
            return;
        }

        if (StringUtil.isEmpty(confirmPassword)) {
            getView().showToast(R.string.login_please_input_confirm_password);
            return;
        }

        // Both values are known to be non-empty here, so equals is never called on null. The match
        // is exact and case-sensitive, so "abc" and "ABC" are rejected.
        if (!password.equals(confirmPassword)) {
            getView().showToast(R.string.login_password_not_equal);
            return;
        }

        String userName = GrobalDataContainer.remoteLoginResult.getUserName();

        subscribe(personalCenterModel.saveRemoteUserBaseInfo(userName, nickname, password), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult data) {
                //更改内存缓存及本地缓存的远程登录信息
                GrobalDataContainer.remoteLoginResult.setHasPassword(true);
                GrobalDataContainer.remoteLoginResult.setNickname(nickname);
                // Only the flag and the nickname are changed in the cached result before saving,
                // and the password itself is not stored there.
                LoginUtil.saveLoginInfoToLocal(GrobalDataContainer.remoteLoginResult);
                getView().goMainPage();
            }
        }));
    }
}
