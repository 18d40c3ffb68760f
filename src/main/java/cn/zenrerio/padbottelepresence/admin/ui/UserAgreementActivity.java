/*
 * Shows the user agreement page in a WebView beneath a title bar whose left button closes the
 * activity. initData configures the WebView, installs a custom WebViewClient and loads the fixed
 * address. onPause and onResume are forwarded to the WebView so its page work pauses and resumes
 * with the activity. onDestroy detaches the WebView from its parent, stops it and destroys it
 * before the base class tears down.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.BaseActivity;
import cn.zenrerio.padbotlib.widget.SslPinningWebViewClient;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.PrivacyAgreementConstract;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class UserAgreementActivity extends BaseActivity implements PrivacyAgreementConstract.View {

    //用户协议
    private static final String PRIVACY_URL = "https://www.vendor-site.example/agreement";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.wv_privacy_agreement)
    WebView mPrivacyAgreementWebView;

    @Override
    protected void initView() {
        // Only the left button has a handler; title and right clicks do nothing.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    protected void initData() {
        mPrivacyAgreementWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mPrivacyAgreementWebView.getSettings().setJavaScriptEnabled(true);
        mPrivacyAgreementWebView.getSettings().setSupportZoom(true);
        mPrivacyAgreementWebView.getSettings().setBuiltInZoomControls(false);
        // This and the next setting let the page use its own layout width and then zoom out to fit
        // the screen width.
        mPrivacyAgreementWebView.getSettings().setUseWideViewPort(true);
        mPrivacyAgreementWebView.getSettings().setLoadWithOverviewMode(true);

        //缓存
        mPrivacyAgreementWebView.getSettings().setAppCacheEnabled(true);
        mPrivacyAgreementWebView.getSettings().setDomStorageEnabled(true);

        //文字大小
        mPrivacyAgreementWebView.getSettings().setTextZoom(200);

        // 5.0以上允许加载http和https混合的页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPrivacyAgreementWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // With a WebViewClient set, links open inside this WebView instead of going to an external
        // browser.
        mPrivacyAgreementWebView.setWebViewClient(new SslPinningWebViewClient());
        mPrivacyAgreementWebView.requestFocus();
        mPrivacyAgreementWebView.loadUrl(PRIVACY_URL);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the base activity's onPause, and in onResume it is resumed
        // first.
        mPrivacyAgreementWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mPrivacyAgreementWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mPrivacyAgreementWebView != null) {
            ViewParent parent = mPrivacyAgreementWebView.getParent();
            // The WebView is removed from its parent before destroy, since a WebView should not be
            // destroyed while still attached to the view hierarchy.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mPrivacyAgreementWebView);
            }
            mPrivacyAgreementWebView.stopLoading();
            // Scripts are turned off and loading stopped before destroy, so no page code runs
            // during teardown.
            mPrivacyAgreementWebView.getSettings().setJavaScriptEnabled(false);
            mPrivacyAgreementWebView.clearHistory();
            mPrivacyAgreementWebView.clearView();
            mPrivacyAgreementWebView.removeAllViews();
            mPrivacyAgreementWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_user_agreement;
    }
}
