/*
 * The View's one callback closes the screen, and the Presenter adds nothing to IBasePresenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class ModifyNicknameConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void closeActivity();

	}
	
}
