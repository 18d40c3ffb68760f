/*
 * Binds the user agreement screen's title bar and privacy-agreement WebView onto fields of
 * UserAgreementActivity by id, and clears them again in unbind. Views are looked up only once, in
 * the constructor, so binding must happen after the activity's layout is set; ButterKnife's
 * required lookup fails if an id is absent or of another type.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

/**
 * 用户协议及隐私政策
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mPrivacyAgreementWebView = Utils.findRequiredViewAsType(source, R.id.wv_privacy_agreement, "field 'mPrivacyAgreementWebView'", WebView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementActivity target = this.target;
        // The target is read and nulled before the fields are cleared, so a second unbind call
        // hits this null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPrivacyAgreementWebView = null;

    }
}
