/*
 * Uploads the cropped head photo to OSS and then records its file name with the backend, opening
 * and closing the view's upload dialog across both steps. uploadAndSaveHeadPortrait reads the crop
 * output URI left in CameraAndPhotoUtil, so cropping must finish before it is called. The OSS
 * callback result goes through an Observable to a consumer, which either calls saveHeadPortrait or
 * reports failure. Only after the backend accepts the name does the shared
 * GrobalDataContainer.remoteLoginResult get the new photo URL, and an event then carries that URL
 * to other listeners.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import android.net.Uri;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.domain.BaseResult;
import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbotlib.net.listener.DefaultObserverListener;
import cn.zenrerio.padbotlib.net.observer.DefaultObserver;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.service.oss.OssManager;
import cn.zenrerio.padbotlib.service.oss.OssUploadCallback;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.constract.HeadPortraitEditConstract;
import cn.zenrerio.padbottelepresence.admin.event.OnUploadHeadPortraitCompleteEvent;
import cn.zenrerio.padbottelepresence.admin.model.PersonalInfoModel;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.utils.CameraAndPhotoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

public class HeadPortrailEditPresenter<T extends HeadPortraitEditConstract.View> extends BasePresenter<T> {

    /**
     * HeadPortrailEditPresenter_MembersInjector fills this field, and it must be set before
     * saveHeadPortrait runs.
     */
    @Inject
    PersonalInfoModel personalCenterModel;

    public void uploadAndSaveHeadPortrait() {
        Uri uri = CameraAndPhotoUtil.tempCropOutputUri;
        // With no cropped file there is nothing to upload, so the dialog is closed with the
        // failure text even though it was never shown.
        if (uri == null || uri.getPath() == null) {
            String failedTxt = TeleAdminApplication.getAppContext().getString(R.string.myself_failed_to_upload_head_photo);
            getView().hideUploadImageDialog(false, failedTxt);
            return;
        }
        String path = uri.getPath();
        getView().showUploadImageDialog();

        subscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            //上传头像到OSS
            String imageName = "headIcon_" + GrobalDataContainer.remoteLoginResult.getUserName() + "_" + StringUtil.getUUID() + ".jpg";
            // The object key is the photo directory followed by imageName, which is built from the
            // login user name and a random UUID: user "u1" gives "headIcon_u1_<uuid>.jpg", so
            // repeated uploads by one user get distinct keys.
            String photoPath = BaseConstants.ALIYUN_OSS_PHOTO_DIR + imageName;

            OssManager.getInstance().uploadImage(photoPath, path, new OssUploadCallback() {
                @Override
                public void onUploadFailed(String errorMsg) {
                    // A failed upload emits an empty string instead of an error, so the consumer's
                    // isNotEmpty check is what tells failure from success; errorMsg is dropped and
                    // the view only shows the generic failure text.
                    emitter.onNext("");
                }

                @Override
                public void onUpdateProgress(int progress) {
                }

                @Override
                public void onUpdateSuccess(String phUrl) {
                    // The bare image name is emitted rather than phUrl, because saveHeadPortrait
                    // sends that name to the backend and rebuilds the full URL from it.
                    emitter.onNext(imageName);
                }
            });
        }), (Consumer<String>) imageName -> {
            if (StringUtil.isNotEmpty(imageName)) {
                //上传头像信息给后台
                saveHeadPortrait(imageName);
            } else {
                String failedTxt = TeleAdminApplication.getAppContext().getString(R.string.myself_failed_to_upload_head_photo);
                getView().hideUploadImageDialog(false, failedTxt);
            }
        });
    }

    private void saveHeadPortrait(String imageName) {
        // Sends the user name and the uploaded image name to the backend; the dialog is only
        // closed here, with success or failure text, once the server answers.
        subscribe(personalCenterModel.saveUserHeadPhoto(GrobalDataContainer.remoteLoginResult.getUserName(), imageName), new DefaultObserver(new DefaultObserverListener<BaseResult>(){
            @Override
            public void onSuccess(BaseResult baseResult) {
                String successTxt = TeleAdminApplication.getAppContext().getString(R.string.myself_success_to_upload_head_photo);
                getView().hideUploadImageDialog(true, successTxt);

                // The URL is endpoint, File.separator, photo directory and image name. It is
                // stored before the event is posted, so the event and any later reader of
                // remoteLoginResult see the same new URL.
                GrobalDataContainer.remoteLoginResult.setPhotoUrl(BaseConstants.ALIYUN_OSS_END_POINT + File.separator + BaseConstants.ALIYUN_OSS_PHOTO_DIR + imageName);
                EventManager.post(new OnUploadHeadPortraitCompleteEvent(GrobalDataContainer.remoteLoginResult.getPhotoUrl()));
            }

            @Override
            public void onError(Throwable t) {
                // Both failure paths close the dialog with failure text first and then hand over
                // to the default handling in the superclass.
                String failedTxt = TeleAdminApplication.getAppContext().getString(R.string.myself_failed_to_upload_head_photo);
                getView().hideUploadImageDialog(false, failedTxt);

                super.onError(t);
            }

            @Override
            public void onFailed(BaseResult baseResult) {
                String failedTxt = TeleAdminApplication.getAppContext().getString(R.string.myself_failed_to_upload_head_photo);
                getView().hideUploadImageDialog(false, failedTxt);

                super.onFailed(baseResult);
            }
        }));
    }
}
