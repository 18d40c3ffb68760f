/*
 * Extends the third-party login View. sendVerifiCode takes the number before the area code, which
 * is the reverse of the order in LoginWithPasswordConstract's login.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

public class LoginWithVerifiCodeConstract {

	public interface Presenter extends IBasePresenter<View> {

		void sendVerifiCode(CharSequence mobileNumber, CharSequence mobileAreaCode);
	}
	
	public interface View extends ThirdPlatformLoginConstract.View {

		void goFillVerifiCodeForLoginActivity();
	}
}
