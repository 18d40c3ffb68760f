/*
 * Renders an invitation's QR code with a logo for the share screen and saves a shared bitmap into
 * the system album. loadQrcode builds the bitmap inside an Observable and hands it to the view's
 * loadQrcodeImage. viewSaveToImage waits 800 ms, writes the image, and reports the result by toast
 * on the UI thread.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.graphics.Bitmap;
import android.text.format.DateFormat;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.utils.BarcodeUtil;
import cn.zenrerio.padbotlib.utils.FileUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.InvitationShareConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.model.VideoInvitationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InvitationSharePresenter extends BasePresenter<InvitationShareConstract.View> implements InvitationShareConstract.Presenter {

    @Inject
    VideoInvitationModel videoInvitationModel;

    @Inject
    public InvitationSharePresenter() {
    }

    public void loadQrcode(VideoInviteVo videoInviteVo, Bitmap logoBitmap) {
        subscribe(Observable.create((ObservableEmitter<Bitmap> emitter) -> {
            // 220 is passed as the code's size. The logo is drawn onto this same bitmap and any
            // return value of drawLogo is ignored, so the view receives the object that
            // createQRCode returned.
            Bitmap qrcodeMap = BarcodeUtil.createQRCode(videoInviteVo.getQrCode(), 220);
            BarcodeUtil.drawLogo(qrcodeMap, logoBitmap);

            emitter.onNext(qrcodeMap);
        }), (Consumer<Bitmap>) qrcodeMap -> {
            // Logs the name of the thread the consumer runs on, which shows where subscribe
            // delivers the bitmap.
            LogUtil.d("accept..." + Thread.currentThread().getName());
            getView().loadQrcodeImage(qrcodeMap);
        });
    }

    public void viewSaveToImage(Bitmap bitmap) {
        // With a null bitmap, only the failure toast is shown and no save is scheduled.
        if (bitmap == null) {
            ToastUtil.show(R.string.main_share_add_album_failed);
            return;
        }
        DateFormat dateFormat = new DateFormat();
        // The file name comes from the current time: month, day, year, then 24-hour unpadded hour,
        // minutes, seconds.
        String imageCreateTime = dateFormat.format("MMddyy_kmmss", new Date()).toString();
        // The name has only second resolution, so two saves within the same second produce the
        // same file name.
        String imageName = imageCreateTime + ".jpg";
        // The write runs after an 800 ms timer through subscribeBackground. Both toasts go through
        // runOnUiThread so they reach the UI thread whatever thread the tick arrives on.
        subscribeBackground(Observable.timer(800, TimeUnit.MILLISECONDS), tick -> {
            try {
                FileUtil.saveBitmapToSystemAblum(bitmap, imageName);
                UiUtil.runOnUiThread(() -> ToastUtil.show(R.string.main_share_add_album_success));
            } catch (Exception e) {
                UiUtil.runOnUiThread(() -> ToastUtil.show(R.string.main_share_add_album_failed));
            }
        });
    }
}
