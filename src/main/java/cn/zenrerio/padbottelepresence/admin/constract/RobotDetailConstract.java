/*
 * The View receives two VideoInviteVo lists, the current invites and the history, and it can share
 * one invite, go to the main screen or close. Reloading the invite list is a View method here,
 * while the Presenter declares nothing.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;

import java.util.List;

public class RobotDetailConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void initData(List<VideoInviteVo> videoInviteVos, List<VideoInviteVo> inviteHistoryVos);

		void goMainActivity();

		void goInvitationShareActivity(VideoInviteVo vo);

		void closeCurrentPage();

		void loadRobotVideoInviteList();
	}
}
