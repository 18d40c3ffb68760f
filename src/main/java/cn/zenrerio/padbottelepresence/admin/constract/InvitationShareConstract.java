/*
 * The View's one callback receives a finished Bitmap, so the QR code image is produced before it
 * reaches the View.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import android.graphics.Bitmap;

import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class InvitationShareConstract {
	
	public interface Presenter extends IBasePresenter<View> {

	}
	
	public interface View extends IBaseView {

		void loadQrcodeImage(Bitmap qrcodeBmp);

	}
}
