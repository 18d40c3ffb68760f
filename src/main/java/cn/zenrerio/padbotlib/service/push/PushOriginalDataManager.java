/*
 * Funnels raw push message strings from every push channel through one background thread. Each
 * string is parsed into a PushMessageVo and posted as an event unless its id was already seen. All
 * work runs on the single-thread executor, so messages are handled in arrival order and only that
 * one thread touches the id set.
 */
package cn.zenrerio.padbotlib.service.push;

import android.os.SystemClock;

import cn.zenrerio.padbotlib.domain.PushMessageVo;
import cn.zenrerio.padbotlib.event.OnReceivedPushMessageVoEvent;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushOriginalDataManager {

    private Set<String> mHandledMessageIds;
    private ExecutorService mSingleThreadExecutor;

    private PushOriginalDataManager() {
        mHandledMessageIds = new HashSet<>();
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private volatile static PushOriginalDataManager sInstance;

    public static PushOriginalDataManager getInstance() {
        if (sInstance == null) {
            synchronized (PushOriginalDataManager.class) {
                if (sInstance == null) {
                    sInstance = new PushOriginalDataManager();
                }
            }
        }
        return sInstance;
    }

    public void handleOriginalData(String message) {
        mSingleThreadExecutor.execute(() -> {
            LogUtil.d("OnReceivedPushOriginalDataEvent message=" + message + ",thread=" + Thread.currentThread().toString());
            // Each message waits 50 ms on the worker thread before parsing, so a burst of n
            // messages takes at least n × 50 ms to drain.
            SystemClock.sleep(50);
            PushMessageVo pushMessageVo = JsonUtil.jsonToObject(message, PushMessageVo.class);
            if (pushMessageVo != null) {
                String id = pushMessageVo.getId();
                // A message with a null or empty id is never filtered, so it is posted every time
                // it arrives; a string that parses to null is dropped.
                if (StringUtil.isNotEmpty(id)) {
                    if (mHandledMessageIds.contains(id)) { //如果已经处理过，过滤掉
                        LogUtil.w("过滤掉重复的消息推送：" + message);
                        return;
                    } else {
                        mHandledMessageIds.add(id);
                    }
                }
                EventManager.post(new OnReceivedPushMessageVoEvent(pushMessageVo));
            }
        });
    }

}
