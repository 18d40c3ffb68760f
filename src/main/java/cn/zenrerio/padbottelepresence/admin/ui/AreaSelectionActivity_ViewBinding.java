/*
 * Looks up AreaSelectionActivity's title bar and expandable list in a root view and assigns them
 * to its fields. unbind clears both fields and throws if called a second time. No click listeners
 * are set here.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class AreaSelectionActivity_ViewBinding implements Unbinder {
  private AreaSelectionActivity target;

  @UiThread
  public AreaSelectionActivity_ViewBinding(AreaSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectionActivity_ViewBinding(AreaSelectionActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, with the quoted field name in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.elvArea = Utils.findRequiredViewAsType(source, R.id.elv_area, "field 'elvArea'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.elvArea = null;
  }
}
