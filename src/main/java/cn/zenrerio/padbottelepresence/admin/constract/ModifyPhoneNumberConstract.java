/*
 * The View's one callback moves on to the phone number verification code screen, and the Presenter
 * adds nothing.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class ModifyPhoneNumberConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void goFillVerifiCodeForPhoneNumActivity();

	}
	
}
