/*
 * The View either goes to the main screen or closes the activity. The Presenter declares nothing
 * beyond IBasePresenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class ResetPasswordConstract {

	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void goMainActivity();

		void closeActivity();

	}
}
