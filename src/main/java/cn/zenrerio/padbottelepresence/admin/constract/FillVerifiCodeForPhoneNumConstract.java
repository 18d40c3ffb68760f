/*
 * Has the same countdown callback as the other verification code contracts, and the View's only
 * other method closes the screen.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class FillVerifiCodeForPhoneNumConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void showVerificationCodeTimeLimitCountDown();

		void closeActivity();

	}
}
