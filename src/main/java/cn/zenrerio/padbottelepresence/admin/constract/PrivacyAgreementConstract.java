/*
 * Both interfaces are empty, so the pair only binds a presenter to its view through
 * IBasePresenter's type parameter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class PrivacyAgreementConstract {
	
	public interface Presenter extends IBasePresenter<View> {
		
	}
	
	public interface View extends IBaseView {

	}
}
