/*
 * Binds LoginWithPasswordActivity's fields to its layout views with ButterKnife and sends clicks
 * on the country code, login button and forgot-password text to the activity's onViewClicked. Each
 * clickable view is kept in a field so that unbind can remove its listener after clearing the
 * activity's fields. unbind may run only once.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.ThirdPlatformLoginView;

import com.hjq.bar.TitleBar;

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  private LoginWithPasswordActivity target;

  /**
   * These fields exist only so that unbind can detach the listeners set in the constructor.
   */
  private View view7f0801fb;

  private View view7f0801fa;

  private View view7f080339;

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(final LoginWithPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type, throwing with the field name on a mismatch, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.login_country_code_textview, "field 'mTvCountryAreaCode' and method 'onViewClicked'");
    target.mTvCountryAreaCode = Utils.castView(view, R.id.login_country_code_textview, "field 'mTvCountryAreaCode'", TextView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw if the id is missing from the layout, so a layout that no longer
    // matches fails at bind time.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_edittext, "field 'mEtPhoneNumber'", EditText.class);
    target.passwordEdittext = Utils.findRequiredViewAsType(source, R.id.password_edittext, "field 'passwordEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatLoginImageview = Utils.findRequiredViewAsType(source, R.id.iv_third_login_wechat, "field 'wechatLoginImageview'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mThirdPlatformLoginView = Utils.findRequiredViewAsType(source, R.id.third_platform_login, "field 'mThirdPlatformLoginView'", ThirdPlatformLoginView.class);
    // The forgot-password text has no field, only a click handler, so view7f080339 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view7f080339 = view;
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
    LoginWithPasswordActivity target = this.target;
    // A second unbind throws, because the target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountryAreaCode = null;
    target.mEtPhoneNumber = null;
    target.passwordEdittext = null;
    target.loginButton = null;
    target.wechatLoginImageview = null;
    target.mTitleBar = null;
    target.mThirdPlatformLoginView = null;

    // Removes each listener before dropping the view, so the anonymous listeners no longer point
    // back at the activity.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
  }
}
