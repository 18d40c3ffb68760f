/*
 * The View exposes its ScanQrCodeActivity through getActivity, which ties this contract to that UI
 * class. Its other methods go to the main screen, open invitation details, or finish the screen.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

public class ScanQrCodeConstract {
	
	public interface Presenter extends IBasePresenter<View> {
		
	}
	
	public interface View extends IBaseView {

		ScanQrCodeActivity getActivity();

		void goMainActivity();

		void finishSelf();

		void goInvitationAcceptDetailActivity(VideoInviteAcceptVo vo);

	}
}
