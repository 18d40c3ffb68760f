// Stand-in for Getui's push client (com.igexin.sdk.PushManager). No push server is reached: once the
// app has initialised it and registered its GTIntentService, that service is created and given a
// client id that stays the same for this app on this device. deliverPayload hands a pass-through
// message to it, as a push from the server would.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.provider.Settings;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + serviceClass, e);
        }
        service.attachContext(context.getApplicationContext());
        if (this.context != null) {
            service.onReceiveClientId(this.context, clientId(this.context));
        }
    }

    /** Delivers a pass-through message to the registered service; false when none is registered. */
    public static boolean deliverPayload(byte[] payload) {
        GTIntentService service = INSTANCE.service;
        if (service == null || INSTANCE.context == null) {
            return false;
        }
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload);
        service.onReceiveMessageData(INSTANCE.context, message);
        return true;
    }

    private static String clientId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId).getBytes()).toString().replace("-", "");
    }
}
