/*
 * Looks up the code-login screen's views in a root view and writes them into the activity's
 * fields. Each combined field-and-click view is found once, cast, and then given a debouncing
 * listener. Each clickable view is also kept in its own field so that unbind can detach it. unbind
 * clears every bound field, then the listeners, and refuses a second call.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.ThirdPlatformLoginView;

import com.hjq.bar.TitleBar;

/**
 * Binds the code-login screen's fields and its three click targets, which all route to
 * onViewClicked.
 */
public class LoginWithVerifiCodeActivity_ViewBinding implements Unbinder {
  private LoginWithVerifiCodeActivity target;

  /**
   * Country-code text view, kept for unbind.
   */
  private View view7f0802d4;

  /**
   * User agreement text view, kept for unbind.
   */
  private View view7f080358;

  /**
   * Send-code button, kept for unbind; the activity has no field for it.
   */
  private View view7f0802c1;

  @UiThread
  public LoginWithVerifiCodeActivity_ViewBinding(LoginWithVerifiCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithVerifiCodeActivity_ViewBinding(final LoginWithVerifiCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sms_country_code_textview, "field 'mTvCountryAreaCode' and method 'onViewClicked'");
    // castView fails if the view at this id is not a TextView.
    target.mTvCountryAreaCode = Utils.castView(view, R.id.sms_country_code_textview, "field 'mTvCountryAreaCode'", TextView.class);
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as fields only and take no clicks.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sms_phone_number_edittext, "field 'mEtPhoneNumber'", EditText.class);
    target.mThirdPlatformLoginView = Utils.findRequiredViewAsType(source, R.id.third_platform_login, "field 'mThirdPlatformLoginView'", ThirdPlatformLoginView.class);
    target.mLayoutPadbotUserAgreement = Utils.findRequiredViewAsType(source, R.id.layout_padbot_user_agreement, "field 'mLayoutPadbotUserAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_padbot_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
    target.mTvUserAgreement = Utils.castView(view, R.id.tv_padbot_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Only the click is wired here; no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.send_verifi_code_button, "method 'onViewClicked'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithVerifiCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.mTvCountryAreaCode = null;
    target.mEtPhoneNumber = null;
    target.mThirdPlatformLoginView = null;
    target.mLayoutPadbotUserAgreement = null;
    target.mTvUserAgreement = null;
    target.mTitleBar = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
  }
}
