/*
 * Holds a single process-wide Retrofit instance that turns service interfaces into
 * RxJava-returning request proxies. init builds it with an OkHttp client carrying an auth-sign
 * interceptor, fed by a base-parameter map, and a body-level logger. getRequest then creates or
 * reuses a proxy for a given interface, and appendBaseParams adds entries to that map after init.
 */
package cn.zenrerio.padbotlib.net;

import cn.zenrerio.padbotlib.net.interceptor.AppendAuthSignParamsInterceptor;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * describe:Retrofit 管理类
 */
public class RetrofitManager<T> {
    /**
     * 请求接口
     */
    private volatile T request = null;

    private static RetrofitManager mInstance;

    /**
     * 连接超时设置
     */
    public static final int CONNECT_TIME_OUT = 10 * 1000;
    /**
     * 读取超时设置
     */
    public static final int READ_TIME_OUT = 10 * 1000;

    private Retrofit retrofit;

    private Map<String, String> mBaseParamsMap;

    /**
     * Double-checked creation; the generic T is unchecked, so every caller shares the one instance
     * whatever T they ask for.
     */
    public static <T> RetrofitManager<T> getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    private RetrofitManager() {

    }

    public void init(String baseUrl,Map<String, String> baseParamsMap) {
        // Assigned before the client is built because getOkHttpClient hands this map to the
        // interceptor; calling init again replaces both the Retrofit and the client.
        mBaseParamsMap = baseParamsMap;
        retrofit = new Retrofit.Builder()
                //添加OKHttp Client
                .client(getOkHttpClient())
                //添加服务器地址
                .baseUrl(baseUrl)
                //添加Call Adapter，使用RxJava做异步
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //添加Converter数据转换类，使用Gson解析
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public RetrofitManager appendBaseParams(String key, String value) {
        // Does nothing until init has supplied a non-null map; returns this so calls can be
        // chained.
        if (null != mBaseParamsMap) {
            mBaseParamsMap.put(key, value);
        }
        return this;
    }

    /**
     * 获取请求接口实例
     *
     * @param serviceCls 服务接口类
     */
    public <S> S getRequest(Class<S> serviceCls) {
        // Requires init first, since retrofit is null until then. The last proxy is cached and is
        // rebuilt when a call passes a different serviceCls.
        T cached = request;
        // Only one proxy is kept, e.g. alternating getRequest(A.class) and getRequest(B.class)
        // rebuilds the proxy on every call.
        if (cached == null || !serviceCls.isInstance(cached)) {
            cached = (T) retrofit.create(serviceCls);
            request = cached;
        }
        return (S) cached;
    }


    /**
     * 获得OkHttpClient对象
     *
     * @return OkHttpClient对象
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);

        // Added before the logger, so OkHttp runs it first and the logged request is the one it
        // produced.
        builder.addInterceptor(new AppendAuthSignParamsInterceptor(mBaseParamsMap));

        //进行okhttp日志拦截
        HttpLoggingInterceptor.Level  level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.d("OkHttp","OkHttp====Message:"+message);
            }
        });
        // BODY logs request and response lines, headers and bodies through LogUtil.d.
        logging.setLevel(level);
        builder.addInterceptor(logging);

        return builder.build();
    }
}
