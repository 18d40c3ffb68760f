/*
 * Wraps a received PushMessageVo so it can be posted as an event; the wrapper is set once and has
 * no setter.
 */
package cn.zenrerio.padbotlib.event;

import cn.zenrerio.padbotlib.domain.PushMessageVo;

/**
 * 接受到push消息后，以该事件通知。
 */

public class OnReceivedPushMessageVoEvent {

    private PushMessageVo pushMessageVo;

    public OnReceivedPushMessageVoEvent(PushMessageVo pushMessageVo) {
        this.pushMessageVo = pushMessageVo;
    }

    public PushMessageVo getPushMessageVo() {
        return pushMessageVo;
    }
}
