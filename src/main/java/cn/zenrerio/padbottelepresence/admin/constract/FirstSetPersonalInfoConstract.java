/*
 * The View extends HeadPortraitEditConstract.View, so an implementer must also provide the upload
 * dialog callbacks as well as goMainPage.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

public class FirstSetPersonalInfoConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends HeadPortraitEditConstract.View {

		void goMainPage();

	}
}
