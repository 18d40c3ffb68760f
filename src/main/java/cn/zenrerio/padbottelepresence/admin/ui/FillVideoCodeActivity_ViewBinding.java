/*
 * Binds FillVideoCodeActivity's three @BindView fields and routes clicks on the confirm button to
 * onViewClicked. unbind undoes both. The one-argument constructor looks up views under the
 * window's decor view.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.DigitalKeyboardView;

import com.hjq.bar.TitleBar;

public class FillVideoCodeActivity_ViewBinding implements Unbinder {
  private FillVideoCodeActivity target;

  /**
   * Keeps the confirm button so that unbind can remove the click listener set on it.
   */
  private View view2131296342;

  @UiThread
  public FillVideoCodeActivity_ViewBinding(FillVideoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillVideoCodeActivity_ViewBinding(final FillVideoCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtVideoCode = Utils.findRequiredViewAsType(source, R.id.et_video_code, "field 'mEtVideoCode'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDigitalKeyboardView = Utils.findRequiredViewAsType(source, R.id.digital_keyboard, "field 'mDigitalKeyboardView'", DigitalKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    view2131296342 = view;
    // DebouncingOnClickListener debounces clicks, so a rapid double tap results in a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillVideoCodeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVideoCode = null;
    target.mTitleBar = null;
    target.mDigitalKeyboardView = null;

    // Removing the listener drops its reference to the activity, along with the field references
    // cleared above.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
