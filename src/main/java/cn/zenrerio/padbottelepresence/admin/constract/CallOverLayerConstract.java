/*
 * Pairs the in-call overlay contracts: the Presenter toggles voice and video transfer, capture,
 * recording, camera switching, motion orders and navigation, and the View receives the matching
 * show, hide and update callbacks. Navigation preview data reaches the View through
 * attachNavigationPreviewSource as map, target points and robot location together, while
 * updateNavigationPosition later carries only a location.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.domain.NavigationLocationVo;
import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.DisplayMapVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;

import java.util.List;

public class CallOverLayerConstract {

	public interface Presenter extends IBasePresenter<View> {
		/**
		 * 暂停语音传输
		 */
		void pauseVoiceTransfer();
		
		/**
		 * 继续语音传输
		 */
		void resumeVoiceTransfer();
		
		/**
		 * 暂停视频传输
		 */
		void pauseVideoTransfer();
		
		/**
		 * 继续视频传输
		 */
		void resumeVideoTransfer();
		
		/**
		 * 录像
		 */
		void recordVideo();
		
		/**
		 * 截图
		 */
		void takeCapture();
		
		/**
		 * 切换摄像头
		 */
		void switchCamera();

		/**
		 * 获取对端麦音量
		 * @return
		 */
		int getOppositeVoiceLevel();
		
		/**
		 * 对端是否广角摄像头
		 */
		boolean isOppositeWideAngleCamera();
		
		/**
		 * 获取到地图数据和目标点数据后，更新界面的位置和导航数据
		 */
		void loadNavigationPreviewSource();
		
		/**
		 * 加载地图数据
		 */
		void loadMapAndTargetPoint();
		
		/**
		 * 设置到呼通话视频请求数据
		 */
		void setCallInfo(VideoInviteAcceptVo vo);
		
		/**
		 * 设置到呼通话视频请求数据
		 */
		void setCallInfo(RobotUserVo vo);
		
		/**
		 * 发送运动控制指令
		 * @param confirmInfo
		 */
		void sentControlMotionOrder(String confirmInfo);
		
		/**
		 * 发送停止运动指令
		 * @param stopConfirmInfo
		 */
		void sendStopMotionOrder(String stopConfirmInfo);

		/**
		 * 切换成对端广角摄像头
		 */
		void switchOppositeCamera();

		/**
		 * 发送导航目标点
		 * @param mRobotTargetPointVo
		 */
		void notifyNavigationTargetPoint(RobotTargetPointVo mRobotTargetPointVo);

		/**
		 * 停止导航
		 */
		void stopNavigation();
	}

	public interface View extends IBaseView {
		/**
		 * 显示暂停视频传输的UI
		 */
		void showPauseVideoTransferUi();
		
		/**
		 * 显示继续视频传输的UI
		 */
		void showResumeVideoTransferUi();
		
		/**
		 * 显示暂停语音传输的UI
		 */
		void showPauseVoiceTransferUi();
		
		/**
		 * 显示继续语音传输的UI
		 */
		void showResumeVoiceTransferUi();
		
		/**
		 * 显示查找充电桩的提示条
		 */
		void showFindChargeTip(boolean isSend);
		
		/**
		 * Takes no arguments, so it carries no data. The picture path arrives separately through
		 * showCapturePicture.
		 */
		void notifyCaptureFinished();

		void showCapturePicture(String newPath);

		/**
		 * 更新机器人障碍提示语
		 * @param remindMessage
		 */
		void updateRobotObstacleTip(String remindMessage);

		/**
		 * 影藏机器人阻挡提示语
		 */
		void hideRobotObstacleTip();

		/**
		 * 显示或弹或更新地图兴趣点弹窗
		 * @param targetPoints
		 */
		void showOrUpdateMapPointPopup(List<RobotTargetPointVo> targetPoints);

		/**
		 * 隐藏切换广角摄像头按钮
		 */
		void hideSwitchOppositeCamera();

		/**
		 * 更新导航中的机器人位置
		 * @param robotLocationVo
		 */
		void updateNavigationPosition(NavigationLocationVo robotLocationVo);

		/**
		 * 更新或者添加页面上的目标点
		 * @param displayVo
		 * @param currentMapData
		 * @param targetPoints
		 * @param robotLocationVo
		 */
		void attachNavigationPreviewSource(DisplayMapVo displayVo, IndoorMapVo currentMapData, List<RobotTargetPointVo> targetPoints,
				NavigationLocationVo robotLocationVo);
		
		/**
		 * 显示导航提示语
		 * @param navigationTip
		 */
		void showNavigationTip(String navigationTip);
		
		/**
		 * 延迟隐藏导航提示
		 */
		void hideNavigationTipDelay(String message, int delayedTime);

		/**
		 * 隐藏导航预览
		 */
		void hideNavigationPreview();
	}
}
