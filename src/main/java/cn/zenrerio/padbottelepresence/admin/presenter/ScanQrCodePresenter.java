/*
 * Turns a QR code, either decoded from a bitmap or given as text, into navigation for the scan
 * screen. recogniseQrcode decodes the image inside an RxJava Observable and passes any non-empty
 * text to handleDecode. handleDecode sends the text with the logged-in user name to
 * ScanQrcodeModel and chooses the next screen from the returned action type. Every outcome of the
 * server call, whether success, failure or error, ends by calling finishSelf on the view.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.SuccessObserverListener;
import cn.zenrerio.padbotlib.net.observer.LoadingDialogToastObserver;
import cn.zenrerio.padbotlib.service.qrcode.QRCodeDecoder;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ScanQrCodeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.ScanQrcodeResult;
import cn.zenrerio.padbottelepresence.admin.domain.ScanUseRobotVo;
import cn.zenrerio.padbottelepresence.admin.model.ScanQrcodeModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ScanQrCodePresenter extends BasePresenter<ScanQrCodeConstract.View> implements ScanQrCodeConstract.Presenter {

    @Inject
    ScanQrcodeModel scanQrcodeModel;

    @Inject
    public ScanQrCodePresenter() {

    }


    public void recogniseQrcode(Bitmap bitmap) {
        // Decoding runs in the Observable body, so its threading follows whatever schedulers
        // subscribe applies.
        subscribe(Observable.create((ObservableOnSubscribe<String>) subscriber -> {
            String qrCode = QRCodeDecoder.getInstance().decodeQRcode(bitmap);
            LogUtil.d(TAG_LOG,"识别结果："+qrCode);
            // RxJava 2 does not allow null values in onNext, so a failed decode becomes an empty
            // string and is reported as not found downstream.
            if(qrCode==null){
                qrCode = "";
            }
            subscriber.onNext(qrCode);
        }), (Consumer<String>) s -> {
            if(StringUtil.isEmpty(s)){
                ToastUtil.show(R.string.mian_not_found_qrcode);
            }else {
                handleDecode(s);
            }
        });

    }

    /**
     * Public and called from the decode callback as well as directly, so it repeats the empty
     * check. Unlike the bitmap path, an empty code here also closes the view.
     */
    public void handleDecode(String qrCode) {
        if(StringUtil.isEmpty(qrCode)){
            ToastUtil.show(R.string.mian_not_found_qrcode);
            getView().finishSelf();
            return;
        }
        // Assumes GrobalDataContainer.remoteLoginResult is already set.
        String userName = GrobalDataContainer.remoteLoginResult.getUserName();
        subscribe(scanQrcodeModel.scanQrcode(userName, qrCode), new LoadingDialogToastObserver((Context) getView(), new SuccessObserverListener<ScanQrcodeResult>() {
            @Override
            public void onSuccess(ScanQrcodeResult scanQrcodeResult) {
                String type = scanQrcodeResult.getActionType();
                ScanUseRobotVo scanUseRobotVo = scanQrcodeResult.getScanUseRobotVo();

                // Cases in order: type "up5" with buy type 1 shows the fixed toast and closes
                // without navigating; "up5" with any other buy type closes and opens the main
                // activity; "svi" opens the invite accept detail; any other type, including null,
                // shows the invalid toast. Because && short-circuits, getBuyType is read only for
                // "up5", so scanUseRobotVo may be null for other types.
                if ("up5".equals(type) && 1 == scanUseRobotVo.getBuyType()) {
                    getView().showToast("租赁机器人");
                    getView().finishSelf();
                    return;
                } else if ("up5".equals(type)) {
                    getView().finishSelf();
                    getView().goMainActivity();
                } else if ("svi".equals(type)) {
                    getView().finishSelf();
                    getView().goInvitationAcceptDetailActivity(scanQrcodeResult.getVideoInviteAcceptVo());
                } else {
                    getView().showToast(R.string.main_qrcode_robot_invalid);
                    getView().finishSelf();
                }
            }

            @Override
            public void onFailed(ScanQrcodeResult handleResult) {
                // The parent handler runs first, then the screen is closed, so a failed scan never
                // leaves the view open.
                super.onFailed(handleResult);
                getView().finishSelf();
            }

            @Override
            public void onError(Throwable e) {
                // The parent error handling runs before the view closes, matching the failure
                // path.
                super.onError(e);
                getView().finishSelf();
            }
        }));
    }
}
