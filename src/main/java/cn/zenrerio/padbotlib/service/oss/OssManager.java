/*
 * Uploads local image files to a fixed OSS bucket through one lazily created, shared client. The
 * private constructor builds that client once, with an STS credential provider and fixed timeout,
 * concurrency and retry limits. uploadImage rejects an empty key or a missing file through the
 * callback. Otherwise it starts an asynchronous put and relays progress percentages, the uploaded
 * file path on success, or an exception message on failure to the caller's OssUploadCallback.
 */
package cn.zenrerio.padbotlib.service.oss;

import android.net.Uri;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.utils.LogUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

public class OssManager {

    private OSS mOss;
    private String mBucket;

    /**
     * Volatile so a thread that sees a non-null value in getInstance's unlocked check also sees
     * the fully constructed client.
     */
    private volatile static OssManager sInstance;

    private OssManager() {

        // 从STS服务获取 accessId  accessKey
        STSGetter localCrendetialProvide = new STSGetter(BaseConstants.ALIYUN_OSS_STS_SERVER);

        // Both timeouts are in milliseconds: 15 * 1000 gives 15000, which is 15 seconds.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        conf.setIpWithHeader(Uri.parse(BaseConstants.ALIYUN_OSS_END_POINT).getAuthority()); // Host header when the endpoint's host counts as an IP address
        // The client asks localCrendetialProvide for STS tokens rather than holding a fixed key
        // pair.
        mOss = new OSSClient(BaseApplication.getAppContext(), BaseConstants.ALIYUN_OSS_END_POINT, localCrendetialProvide, conf);

        // bucket 设置
        mBucket = BaseConstants.ALIYUN_OSS_BUCKET_NAME;
    }

    public static OssManager getInstance() {

        // The fast path skips the lock once the instance exists; the second check inside the lock
        // stops two racing threads from each building a client.
        if (sInstance == null) {

            synchronized (OssManager.class) {
                if (sInstance == null)
                    sInstance = new OssManager();
            }
        }
        return sInstance;
    }

    /**
     * The callback may be null, in which case outcomes are dropped. mOssImgKey must be non-null
     * because isEmpty is called on it directly. The method returns before the upload finishes.
     */
    public void uploadImage(String mOssImgKey,String localImgFilePath,OssUploadCallback ossUploadCallback){
        LogUtil.d("uploadImage ossKey=" +mOssImgKey+",localFilePath="+localImgFilePath);

        if (mOssImgKey.isEmpty()){
            if (ossUploadCallback!=null){
                LogUtil.e("OssKey Is Null");
                ossUploadCallback.onUploadFailed("OssKey Is Null");
            }

            return;
        }
        File file = new File(localImgFilePath);
        // Checked up front so a bad path fails here instead of inside the SDK's asynchronous
        // request.
        if (!file.exists()) {
            if (ossUploadCallback!=null){
                LogUtil.e("File Not Exist" );
                ossUploadCallback.onUploadFailed("File Not Exist");
            }

            return;
        }

        PutObjectRequest put = new PutObjectRequest(mBucket,mOssImgKey, localImgFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Cast to double before dividing to avoid integer truncation: 512 of 2048 bytes
                // gives 0.25 * 100 = 25.
                int percent = (int)((double)currentSize/totalSize*100.0);

                LogUtil.d("mOss upload progress: " + percent);

                if (ossUploadCallback!=null){
                    ossUploadCallback.onUpdateProgress(percent);
                }
            }
        });


        // Returns immediately; the outcome arrives later through one of the two methods below.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("mOss onUpdateSuccess filePath= " + request.getUploadFilePath());
                if (ossUploadCallback!=null){
                    ossUploadCallback.onUpdateSuccess(request.getUploadFilePath());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String error="";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    error=clientException.toString();

                }
                // Checked after the client exception, so when both are present the service
                // exception's text is what the caller receives.
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.d("mOss onUploadFailed serviceException= " + serviceException.toString());
                    error=serviceException.toString();

                }

                if (ossUploadCallback!=null){
                    ossUploadCallback.onUploadFailed(error);
                }
            }
        });


    }



}
