/*
 * The Presenter declares nothing beyond IBasePresenter, so every method here is a View callback.
 * These cover speed and config refreshes, a serial number popup built from robot user records, and
 * showing and hiding the obstacle tip.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.domain.RobotConfigVo;
import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;

import java.util.List;

public class ControlConstract {

	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void refreshRobotSpeedInfo(int currentSpeed);

		void refreshRobotConfigInfo(RobotConfigVo robotConfigVo);

		/**
		 * 显示控制序列号popup
		 */
		void initControlSerialNumberPopup(List<RobotUserVo> robotUserVos);
		
		/**
		 * 更新机器人障碍提示语
		 * @param remindMessage
		 */
		void updateRobotObstacleTip(String remindMessage);

		/**
		 * 影藏机器人阻挡提示语
		 */
		void hideRobotObstacleTip();

	}
	
}
