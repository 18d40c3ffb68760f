package cn.zenrerio.padbottelepresence.admin.service;

import cn.zenrerio.padbotlib.constant.PushConstants;
import cn.zenrerio.padbotlib.domain.PushMessageVo;
import cn.zenrerio.padbotlib.event.OnOtherLoginEvent;
import cn.zenrerio.padbotlib.event.OnReceivedPushMessageVoEvent;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts on the push messages PushOriginalDataManager posts. Registered once from the Application.
 */
public class PushMessageManager {

    private static final PushMessageManager sInstance = new PushMessageManager();

    private PushMessageManager() {
    }

    public static PushMessageManager getInstance() {
        return sInstance;
    }

    public void init() {
        EventManager.register(this);
    }

    /**
     * Runs on PushOriginalDataManager's worker thread, one message at a time.
     */
    @Subscribe
    public void onEvent(OnReceivedPushMessageVoEvent event) {
        PushMessageVo pushMessageVo = event.getPushMessageVo();
        String type = pushMessageVo.getType();
        LogUtil.d("PushMessageManager type=" + type);
        // 别的地方登录，或本机登录被置为失效：由栈顶Activity弹出提示并退出登录。
        // Sticky like CallActivity's re-post; the activity that shows the prompt removes it.
        if (PushConstants.PUSH_TYPE_USER_LOGIN.equals(type) || PushConstants.PUSH_TYPE_INVALID_LOGIN.equals(type)) {
            EventManager.postSticky(new OnOtherLoginEvent());
        }
    }
}
