// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.LinkedME). The link
// service is not rebuilt: the query parameters of a link that opens the app (an activity resumed
// with a VIEW intent carrying a data Uri) become the session's LinkProperties and LMUniversalObject,
// and while the session is immediate they are handed to the handle activity as the extras
// "lmLinkProperties" and "lmUniversalObject".
package com.microquation.linkedme.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

public class LinkedME implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "LinkedME";

    private static LinkedME instance;

    private final Application application;
    private boolean immediate = true;
    private String handleActivity;
    private Activity currentActivity;
    private Intent lastLinkIntent;
    private LinkProperties linkProperties;
    private LMUniversalObject universalObject;

    private LinkedME(Application application) {
        this.application = application;
    }

    /** Sets the SDK up for this application, watching its activities for opened links. */
    public static LinkedME getInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new LinkedME(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static LinkedME getInstance() {
        return instance;
    }

    /** While true, link parameters go to the handle activity as soon as they are known. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
        if (immediate) {
            openHandleActivity();
        }
    }

    public void setHandleActivity(String className) {
        handleActivity = className;
    }

    public void clearSessionParams() {
        linkProperties = null;
        universalObject = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private void readLink(Uri link) {
        HashMap<String, String> params = new HashMap<>();
        for (String name : link.getQueryParameterNames()) {
            params.put(name, link.getQueryParameter(name));
        }
        linkProperties = new LinkProperties(params.get("channel"), params, link.toString());
        universalObject = new LMUniversalObject(params.get("title"), params);
    }

    private void openHandleActivity() {
        if (linkProperties == null || handleActivity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(application, handleActivity);
        intent.putExtra("lmLinkProperties", linkProperties);
        intent.putExtra("lmUniversalObject", universalObject);
        linkProperties = null;
        universalObject = null;
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Intent intent = activity.getIntent();
        // Each link is read once, however often its activity is resumed.
        if (intent != null && intent != lastLinkIntent && Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getData() != null) {
            lastLinkIntent = intent;
            readLink(intent.getData());
        }
        if (immediate) {
            openHandleActivity();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
