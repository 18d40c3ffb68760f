/*
 * Both interfaces are empty, and the View inherits its upload dialog callbacks from
 * HeadPortraitEditConstract.View.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

public class PersonalCenterConstract {

	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends HeadPortraitEditConstract.View {

		
		
	}
}
