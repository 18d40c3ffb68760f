/*
 * Signs form-encoded POST requests as they pass through OkHttp. For each such request, intercept
 * copies the original fields into a new body and collects system values from the constructor map
 * plus the current time and language. It then signs the decoded request fields and some of the
 * system values with getAuthSign, and appends the system values and the signature as one JSON
 * field named "system". getAuthSign builds an ordered string that ends with the app token and
 * hashes it with MD5 into lowercase hex. Requests with any other method or body type go on
 * unchanged.
 */
package cn.zenrerio.padbotlib.net.interceptor;

import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AppendAuthSignParamsInterceptor implements Interceptor {
    private static final String TAG = "AuthSignInterceptor";
    /**
     * Read on every signed request; a key missing from this map gives a null value, which the sign
     * string shows as the text "null".
     */
    private Map<String, String> mBaseParamsMap;

    public AppendAuthSignParamsInterceptor(Map<String, String> baseParamsMap) {
        this.mBaseParamsMap = baseParamsMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Stays null unless the request is a POST with a FormBody; null chooses the pass-through
        // branch below.
        FormBody.Builder body = null;
        //仅处理post方法
        if (request.method().equals("POST") && requestBody instanceof FormBody) {
            //拷贝原有的body内容
            body = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            Map<String, String> systemParamsMap = new HashMap();
            // Seconds since the epoch, truncated; for example, 1700000000999 ms becomes
            // 1700000000.
            long currentTimeStamp = new Date().getTime() / 1000;
            systemParamsMap.put("appkey", mBaseParamsMap.get("appkey"));
            systemParamsMap.put("apptype", mBaseParamsMap.get("apptype"));
            systemParamsMap.put("appversion", mBaseParamsMap.get("appversion"));
            systemParamsMap.put("username", mBaseParamsMap.get("username"));
            systemParamsMap.put("loginuuid", mBaseParamsMap.get("loginuuid"));
            systemParamsMap.put("serialnumber", mBaseParamsMap.get("serialnumber"));
            systemParamsMap.put("hardversion", mBaseParamsMap.get("hardversion"));
            systemParamsMap.put("osversion", mBaseParamsMap.get("osversion"));
            systemParamsMap.put("devicetype", mBaseParamsMap.get("devicetype"));
            // The same time string goes into the signature and into the sent JSON, so both carry
            // one value.
            systemParamsMap.put("time", currentTimeStamp + "");
            systemParamsMap.put("language", LocalUtil.getCurrentLanguage());

            //包含常规请求参数
            Map<String, String> requestParamsMap = new HashMap<>();
            // Each field's value is URL-decoded for signing, for example "a%20b" is signed as "a
            // b", while the name and value are copied to the new body still encoded; if a name
            // repeats, the HashMap keeps only the last value for signing, but the body keeps every
            // copy.
            for (int i = 0; i < oldFormBody.size(); i++) {
                requestParamsMap.put(oldFormBody.encodedName(i), URLDecoder.decode(oldFormBody.encodedValue(i),"utf-8"));
                body.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            // Computed before "sign" is added, so the signature never covers itself.
            String sign = getAuthSign(requestParamsMap, systemParamsMap);
            systemParamsMap.put("sign", sign);
            // Appended after all original fields; apptoken is never put in this map, so it is
            // signed but not sent.
            body.addEncoded("system", JsonUtil.objectToJson(systemParamsMap));
        }

        //请求Url不做处理
        if (body != null) {
            RequestBody formBody = body.build();
            //新的请求
            Request newRequest = request.newBuilder()
                    .post(formBody)
                    .build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }
    }


    /**
     * Generate AuthSign value
     *
     * 签名规则：
     * （1）请求参数按参数名升序排列，以“参数名:参数值,”拼接；
     * （2）末尾依次拼接公共参数 time、apptype、appversion、appkey、apptoken；
     * （3）对原始串做MD5（32位小写），得到签名（sign）。
     *
     * @return sign
     */
    private String getAuthSign(Map<String, String> requestParamsMap, Map<String, String> systemParamsMap) {
        // Worked example: fields b=2 and a=1 give
        // "a:1,b:2,time:<t>,apptype:<x>,appversion:<v>,appkey:<k>,apptoken:<token>" before
        // hashing.
        StringBuilder sb = new StringBuilder();
        //接口参数取出整合
        ArrayList<String> keys = new ArrayList<>(requestParamsMap.keySet());
        //根据["a""b","c"]这样排序
        Collections.sort(keys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Compares with String's natural order by character code, so "B" sorts before "a".
                return o1.toString().compareTo(o2.toString());
            }
        });
        //按键排序后拼接成"a:1,b:2,c:3,"
        TreeSet<String> treeSet = new TreeSet<>(keys);
        for (String key : treeSet) {
            sb.append(key).append(":").append(requestParamsMap.get(key)).append(",");
        }
        long currentTimeStamp = new Date().getTime() / 1000;
        //整理公共参数
        sb.append("time").append(":").append(systemParamsMap.get("time")).append(",");
        sb.append("apptype").append(":").append(systemParamsMap.get("apptype")).append(",");
        sb.append("appversion").append(":").append(systemParamsMap.get("appversion")).append(",");
        sb.append("appkey").append(":").append(systemParamsMap.get("appkey")).append(",");
        // Must stay last: the log line below cuts the string at the final ",apptoken:", and
        // without that marker lastIndexOf returns -1 and substring throws.
        sb.append("apptoken").append(":").append(mBaseParamsMap.get("apptoken"));
        // apptoken 不写入日志
        LogUtil.d(TAG, "Original sign before md5----->" + sb.substring(0, sb.lastIndexOf(",apptoken:")));
        return MD5(sb.toString());
    }

    /**
     * Algorithm with md5
     *
     * @return （注意：MD5 加密后的签名sign为 32 位小写）
     */
    private String MD5(String s) {
        // Lookup table from a 4-bit value, 0 to 15, to a lowercase hex digit.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Uses the platform default charset, so non-ASCII values hash as that charset encodes
            // them.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            //MD5 md用户接收加密后的byte
            byte[] md = mdInst.digest();
            //长度是16
            int length = md.length;
            // Two hex characters per digest byte, so a 16-byte MD5 digest becomes 32 characters.
            char str[] = new char[length * 2];
            //k一个一个字节的转化成字符
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, and the byte is sign-extended to int first; for byte
                // 0xAB (-85), (-85 >>> 4) & 0xf is 0xA, giving 'a', and the next line gives 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];// 将字符型转换成十六进制
                str[k++] = hexDigits[byte0 & 0xf];
            }
            //转换成32位字符串
            return new String(str);
        } catch (Exception e) {
            // Any failure prints the stack trace and returns null, which then becomes the "sign"
            // value.
            e.printStackTrace();
            return null;
        }
    }
}
