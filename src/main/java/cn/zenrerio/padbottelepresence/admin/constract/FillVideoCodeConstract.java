/*
 * The View either closes itself through colseSelf or opens the accept-invitation screen with a
 * VideoInviteAcceptVo. The Presenter declares nothing beyond IBasePresenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;

public class FillVideoCodeConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}

	public interface View extends IBaseView {

		void colseSelf();

		void goAcceptInvitationByCodeActivity(VideoInviteAcceptVo vo);

	}

}
