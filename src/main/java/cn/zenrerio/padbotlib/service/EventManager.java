/*
 * Static wrappers around EventBus's default instance. Registration, posting and sticky events from
 * anywhere in the app therefore share one bus. The constructor is private, so the class is never
 * instantiated.
 */
package cn.zenrerio.padbotlib.service;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线管理，对EventBus默认实例的封装
 */
public class EventManager {

    private EventManager() {
    }

    /**
     * The subscriber must declare at least one @Subscribe method.
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 粘性事件，之后注册的订阅者也会收到，直到removeStickyEvent
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
