/*
 * Validates a new password entered for a phone number and sends it to the server through
 * PersonalInfoModel. After the save succeeds, it either logs in through LoginModel or updates the
 * stored login result, depending on whether GrobalDataContainer already holds one. Both models are
 * field-injected, so they are usable only after Dagger has run the members injector on this
 * presenter. Network results come back through LoadingDialogToastObserver callbacks, which drive
 * the view to close or move on to the main screen.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;

import cn.zenrerio.padbotlib.domain.HandleResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ResetPasswordConstract;
import cn.zenrerio.padbottelepresence.admin.domain.RemoteLoginResult;
import cn.zenrerio.padbottelepresence.admin.model.LoginModel;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.LoginUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordConstract.View> implements ResetPasswordConstract.Presenter {

    /**
     * Used by savePassword to store the password.
     */
    @Inject
    PersonalInfoModel personalInfoModel;
    /**
     * Used only by login, which runs when no login result is held yet.
     */
    @Inject
    LoginModel loginModel;

    @Inject
    public ResetPasswordPresenter() {

    }

    /**
     * Shared by every instance. isContainEmoji uses find, so one character in any of these ranges
     * anywhere in the password is enough to reject it.
     */
    private static Pattern emoji = Pattern.compile ("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so the user
     * sees one message at a time and no request is sent until all checks pass.
     */
    public void savePassword(final String countryAreaCode, final String phoneNumber, final String password, String confirmPassword) {
        if(StringUtil.isEmpty(countryAreaCode)){
            ResetPasswordPresenter.this.getView().showToast(R.string.login_choose_country_area);
            return;
        }
        if(StringUtil.isEmpty(phoneNumber)){
            ResetPasswordPresenter.this.getView().showToast(R.string.login_phone_number_empty);
            return;
        }
        if(StringUtil.isEmpty(password)){
            ResetPasswordPresenter.this.getView().showToast(R.string.login_password_empty);
            return;
        }
        if(StringUtil.isContainChinese(password)){
            ResetPasswordPresenter.this.getView().showToast(R.string.password_cannot_contain_chinese);
            return;
        }
        // The length is counted in UTF-16 units. A 5-character password is rejected and a
        // 16-character one passes, unless it contains a character matched by the emoji pattern.
        if(password.length()<6 || password.length()>16 || isContainEmoji(password)){
            ResetPasswordPresenter.this.getView().showToast(R.string.myself_password_input_error_tip);
            return;
        }

        if(StringUtil.isEmpty(confirmPassword)){
            ResetPasswordPresenter.this.getView().showToast(R.string.login_please_input_confirm_password);
            return;
        }
        // The comparison is exact and case-sensitive, so "abc123" and "ABC123" count as different.
        if(!password.equals(confirmPassword)){
            ResetPasswordPresenter.this.getView().showToast(R.string.login_password_not_equal);
            return;
        }

        // The view is cast to Context for the loading dialog, so the View implementation must also
        // be a Context or this cast throws.
        subscribe(personalInfoModel.savePasswordByVerificationCode(countryAreaCode,phoneNumber,password), new LoadingDialogToastObserver((Context) getView(),new SuccessObserverListener<HandleResult>() {
            @Override
            public void onSuccess(HandleResult handleResult) {
                // With no login result held, the saved credentials are used for a fresh password
                // login, for example when the password was reset before signing in.
                if(GrobalDataContainer.remoteLoginResult==null){
                    login(countryAreaCode,phoneNumber,password);
                }else {
                    // The flag is set before the result is saved to local storage, so the
                    // persisted copy records that the account now has a password.
                    GrobalDataContainer.remoteLoginResult.setHasPassword(true);
                    LoginUtil.saveLoginInfoToLocal(GrobalDataContainer.remoteLoginResult);
                    ResetPasswordPresenter.this.getView().closeActivity();
                }
            }
        }));
    }

    /**
     * On success, LoginUtil.afterLoginSucess handles the result before the view moves to the main
     * activity.
     */
    private void login(String countryAreaCode,final String loginName,String password){
        subscribe(loginModel.loginRemoteByPassword(countryAreaCode, loginName, password), new LoadingDialogToastObserver((Context) getView(),new SuccessObserverListener<RemoteLoginResult>() {
            @Override
            public void onSuccess(RemoteLoginResult remoteLoginResult) {
                LoginUtil.afterLoginSucess(remoteLoginResult);
                getView().goMainActivity();
            }
        }));
    }

    /**
     * Returns true on the first match found by the shared pattern; an empty string has nothing to
     * match, but savePassword has already rejected empty passwords.
     */
    private boolean isContainEmoji(String password) {
        Matcher emojiMatcher = emoji.matcher (password);
        if (emojiMatcher.find ()){
            return true;
        }
        return false;
    }
}
