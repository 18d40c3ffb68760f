/*
 * Trampoline for URI scheme launches. onCreate starts the app's launcher activity, copying the
 * incoming intent's flags. onResume then marks the LinkedME session as immediate when the intent
 * was brought to the front, and finishes the activity. onNewIntent swaps in the newest intent, so
 * onResume tests the latest flags.
 */
package cn.zenrerio.padbottelepresence.admin.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.microquation.linkedme.android.LinkedME;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * UriSchemeProcessActivity 处理 Uri Scheme 的页面
 */

public class UriSchemeProcessActivity extends RxAppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取启动应用需要的Intent，include(Intent flags, componentName, action,data, package etc)
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // 添加intent的flags
        launchIntentForPackage.setFlags(getIntent().getFlags());
        startActivity(launchIntentForPackage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tests the single brought-to-front bit in the flags of the intent that started or last
        // reached this activity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //   将当前session标记为immediate，使立即回调调起参数
            LinkedME.getInstance().setImmediate(true);
        }
        // 处理完成，finish
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Without this, getIntent would keep returning the first intent and onResume would check
        // stale flags.
        setIntent(intent);
    }
}
