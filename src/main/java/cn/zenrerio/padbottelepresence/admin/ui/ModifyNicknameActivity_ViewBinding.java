/*
 * Binds the nickname screen's views for Butter Knife. The constructor finds the three required
 * views under source and stores them in the activity's fields. It also wires a debounced click on
 * the clear icon to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listener; calling unbind a second time throws.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View view2131296522;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the click method in that error.
    view = Utils.findRequiredView(source, R.id.iv_clear_nickname, "field 'mIvClearNickname' and method 'onViewClicked'");
    target.mIvClearNickname = Utils.castView(view, R.id.iv_clear_nickname, "field 'mIvClearNickname'", ImageView.class);
    // The clicked view is kept so that unbind can detach its listener after the activity's field
    // has been cleared.
    view2131296522 = view;
    // A debounced listener collapses rapid repeated taps, so a quick double tap clears the field
    // only once.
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
    ModifyNicknameActivity target = this.target;
    // target becomes null after the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.mTitleBar = null;
    target.mIvClearNickname = null;

    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
