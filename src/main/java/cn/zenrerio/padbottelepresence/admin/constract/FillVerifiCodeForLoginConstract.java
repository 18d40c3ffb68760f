/*
 * A View-only contract: it shows a verification code countdown and routes either to the main
 * screen or to first-time personal info setup.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class FillVerifiCodeForLoginConstract {

	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void showVerificationCodeTimeLimitCountDown();

		void goMainActivity();

		void goFirstSetPersonalInfoActivity();
	}
}
