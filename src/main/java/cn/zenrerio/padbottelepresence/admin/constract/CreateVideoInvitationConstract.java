/*
 * The Presenter adds nothing to IBasePresenter. The View either closes or moves on to sharing, and
 * hands a VideoInviteVo to the share screen.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;

public class CreateVideoInvitationConstract {
	
	public interface Presenter extends IBasePresenter<View> {
		
	}
	
	public interface View extends IBaseView {

		void closeActivity();

		void goInvitationShareActivity(VideoInviteVo vo);

	}
	
}
