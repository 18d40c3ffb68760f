/*
 * Has the same countdown callback as the login variant, but the next step is a reset password
 * screen that receives the mobile number as a String.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class FillVerifiCodeForPasswordConstract {

	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void showVerificationCodeTimeLimitCountDown();

		void goResetPasswordActivity(String mobileNumber);

	}
}
