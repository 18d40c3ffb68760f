/*
 * A View-only contract that FirstSetPersonalInfoConstract and PersonalCenterConstract reuse by
 * inheritance. It has no Presenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class HeadPortraitEditConstract {

	public interface View extends IBaseView {

		void showUploadImageDialog();

		void hideUploadImageDialog(boolean isSuccess, String cloudHeadImgAddress);
		
	}
}
