/*
 * The View routes either to verification code login or to the main screen. The Presenter adds
 * nothing to IBasePresenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class WelcomeConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void goLoginWithVerifiCodeActivity();

		void goMainActivity();

	}
}
