/*
 * The View either finishes the activity or opens invitation details with a VideoInviteAcceptVo.
 * The Presenter declares nothing beyond IBasePresenter.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;

public class MiddleConstract {

	public interface Presenter extends IBasePresenter<View> {
		
	}
	
	public interface View extends IBaseView{

		void finishActivity();

		void goInvitationAcceptDetailActivity(VideoInviteAcceptVo vo);
		
	}
}
