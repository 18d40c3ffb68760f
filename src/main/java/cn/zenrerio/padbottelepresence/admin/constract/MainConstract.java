/*
 * The Presenter loads robots and video invites, and a flag marks a refresh. The View resets its
 * adapter from a combined list plus recently viewed robots, ends the refresh and opens invitation
 * details.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;

import java.util.ArrayList;
import java.util.List;

public class MainConstract {
	
	public interface Presenter extends IBasePresenter<View> {

		void loadRobotAndVideoInvite(boolean isRefresh);
	}
	
	public interface View extends IBaseView {
		
		/**
		 * The second parameter is typed ArrayList rather than List, so callers must pass that
		 * concrete type.
		 */
		void resetAdapter(List<RobotAndInviteVo> robotAndVideoInviteVos, ArrayList<RobotUserVo> recentlyLookRobotUserVos);

		void finishRefresh();

		void goInvitationAcceptDetailActivity(VideoInviteAcceptVo vo);
	}
	
}
