/*
 * Binds the phone-number screen's views for Butter Knife. The constructor looks up four required
 * views under source and stores them in the activity's fields. It attaches a debounced click on
 * the country code view that calls onViewClicked, which opens area selection. unbind nulls all
 * four fields, detaches that listener, and marks itself cleared, so it can run only once.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the view to detach its
   * listener after that field is nulled.
   */
  private View view2131296806;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    // Searches from the window's decor view, so this constructor requires that the activity's
    // content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
    // findRequiredView throws if the id is missing; the description string names the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view2131296806 = view;
    // Debouncing stops a fast double tap from starting the area selection screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvUpdatePhoneNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_update_phone_number_tip, "field 'tvUpdatePhoneNumberTip'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws here instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvCountryCode = null;
    target.tvUpdatePhoneNumberTip = null;
    target.mTitleBar = null;

    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
