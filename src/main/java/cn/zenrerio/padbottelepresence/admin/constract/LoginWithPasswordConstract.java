/*
 * The View adds nothing to ThirdPlatformLoginConstract.View. login takes the area code, phone
 * number and password as CharSequence values.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;

public class LoginWithPasswordConstract {

	public interface Presenter extends IBasePresenter<View> {

		void login(CharSequence areaCode, CharSequence phoneNumStr, CharSequence passwordStr);
	}
	
	public interface View extends ThirdPlatformLoginConstract.View {

	}
}
