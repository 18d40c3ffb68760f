/*
 * Supplies temporary OSS credentials by fetching a JSON document from an STS server with a
 * blocking HTTP GET. It turns the document's four fields into an OSSFederationToken. The server
 * address comes from the constructor, and every failure is logged and yields null instead of an
 * exception.
 */
package cn.zenrerio.padbotlib.service.oss;

import cn.zenrerio.padbotlib.utils.LogUtil;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class STSGetter extends OSSFederationCredentialProvider {

    private String stsServer = " http://oss-demo.aliyuncs.com/app-server/sts.php";

    public STSGetter() {
        stsServer = "http://oss-demo.aliyuncs.com/app-server/sts.php";
    }

    /**
     * url is used as given for each token request.
     */
    public STSGetter(String url) {
        stsServer = url;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(stsServer).build();
        String decryContent;
        try {
            Response response = client.newCall(request).execute();

            // A non-2xx status is turned into an IOException so it shares the null-returning path
            // with network errors.
            if (!response.isSuccessful()){
                LogUtil.d("get federation toke  fail code=="+response);
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            decryContent = response.body().string();
            LogUtil.d("get federation toke  success");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d("GetSTSTokenFail"+e.toString());

            return null;
        }

        // Each getString throws JSONException if its key is missing, so an incomplete reply also
        // returns null rather than a partial token.
        try {
            JSONObject jsonObject = new JSONObject(decryContent);
            String AccessKeyId = jsonObject.getString("AccessKeyId");
            String AccessKeySecret = jsonObject.getString("AccessKeySecret");
            String SecurityToken = jsonObject.getString("SecurityToken");
            String Expiration = jsonObject.getString("Expiration");

            LogUtil.d("get  token success  aid=="+AccessKeyId);


            return new OSSFederationToken(AccessKeyId, AccessKeySecret, SecurityToken, Expiration);
        } catch (JSONException e) {
            LogUtil.d("  GetSTSTokenFail   21=="+e.toString());
            e.printStackTrace();
            return null;
        }
    }
}
