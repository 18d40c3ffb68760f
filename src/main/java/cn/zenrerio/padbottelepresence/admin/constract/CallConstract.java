/*
 * Pairs the call screen's contracts, and IBasePresenter's type parameter binds each Presenter to
 * this View. The View gets callbacks for the connected state, the cover layout, the overlay and
 * closing. sendCall is overloaded so a call can start from either a robot user record or an
 * accepted video invitation.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import android.view.SurfaceView;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbotlib.service.call.DisplayScaleMode;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;

public class CallConstract {
	
	public interface Presenter extends IBasePresenter<View> {
		
		/**
		 * 发送呼叫
		 * @param vo
		 */
		void sendCall(RobotUserVo vo);
		
		/**
		 * 发送呼叫指令
		 * @param vo
		 */
		void sendCall(VideoInviteAcceptVo vo);
		
		/**
		 * 挂断（主动）
		 */
		void endCall();
		
		/**
		 * 拒绝（被动）
		 */
		void rejectCall();

		/**
		 * 设置视频显示view
		 * @param localSurfaceViewContainer
		 * @param remoteSurfaceView 
		 */
		void setCallDisplay(SurfaceView localSurfaceViewContainer, SurfaceView remoteSurfaceView);

		/**
		 * 设置视频显示界面的缩放方式
		 * @param remoteSurfaceView
		 * @param displayScaleMode
		 */
		void setDisplayScaleMode(SurfaceView remoteSurfaceView, DisplayScaleMode displayScaleMode);
		
		/**
		 * 重置CallOverLayer的自动隐藏的周期
		 */
		void resetCallOverLayerAutoHideCycle();
		
		/**
		 * 控制CallOverLayer的显示和隐藏
		 */
		void controlCallOverLayerVisible();
		
	}
	
	public interface View extends IBaseView {
		
		/**
		 * 刷新通话连接后的界面效果
		 */
		void refreshCallConnectedUi();

		/**
		 * 控制OppositeInfoCoverLayout是否显示
		 * @param isShow
		 */
		void showOppositeInfoCoverLayout(boolean isShow);

		/**
		 * 关闭activity
		 */
		void finishSelf();
		
		/**
		 * 显示或隐藏CallOverLayer
		 */
		void showCallOverLayer(boolean isShow);
		
	}

}
