/*
 * Connects PersonalCenterActivity's annotated fields and click handler to views found under a
 * source view, and undoes this on unbind. The one-argument constructor searches the activity
 * window's decor view. Five views are assigned to fields. Five more each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and these are kept in fields so unbind
 * can remove their listeners. Unbinding works only once, and a second call throws an
 * IllegalStateException.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitEditView;

import com.hjq.bar.TitleBar;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can clear its listener.
   */
  private View view7f090143;

  private View view7f090145;

  private View view7f090144;

  private View view7f090142;

  private View view7f090252;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain every id named here. The string names the field in that error.
    target.tvPersonalNicknameValue = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname_value, "field 'tvPersonalNicknameValue'", TextView.class);
    target.tvPersonalPhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone_number_value, "field 'tvPersonalPhoneNumberValue'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvPersonalPassword = Utils.findRequiredViewAsType(source, R.id.tv_personal_password, "field 'mTvPersonalPassword'", TextView.class);
    target.mHeadPortraitEditView = Utils.findRequiredViewAsType(source, R.id.v_head_portrait_edit, "field 'mHeadPortraitEditView'", HeadPortraitEditView.class);
    view = Utils.findRequiredView(source, R.id.layout_personal_center_nickname, "method 'onViewClicked'");
    view7f090143 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_center_phone_number, "method 'onViewClicked'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_center_password, "method 'onViewClicked'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_center_about, "method 'onViewClicked'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view7f090252 = view;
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
    PersonalCenterActivity target = this.target;
    // Clearing target first marks the binding as used, so a later unbind throws instead of
    // clearing again. Afterwards the activity's fields are null, and the five click views no
    // longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonalNicknameValue = null;
    target.tvPersonalPhoneNumberValue = null;
    target.mTitleBar = null;
    target.mTvPersonalPassword = null;
    target.mHeadPortraitEditView = null;

    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
