/*
 * A View-only base for both login contracts that adds showing and hiding a loading dialog and a
 * route to the main screen.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class ThirdPlatformLoginConstract {

	public interface View extends IBaseView {

		void showLoadingDialog();

		void hideLoadingDialog();

		void goMainActivity();

	}
}
