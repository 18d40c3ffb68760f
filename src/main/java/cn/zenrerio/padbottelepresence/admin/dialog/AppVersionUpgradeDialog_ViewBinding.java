/*
 * Wires AppVersionUpgradeDialog's two TextView fields and its click handler to views from its
 * layout, and clears them again in unbind. The constructor looks up each required view, stores the
 * TextViews on the dialog and routes clicks on both buttons to the dialog's onClick. The button
 * views are kept in fields so that unbind can remove their listeners.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

public class AppVersionUpgradeDialog_ViewBinding implements Unbinder {
  private AppVersionUpgradeDialog target;

  private View view7f090078;

  private View view7f090079;

  @UiThread
  public AppVersionUpgradeDialog_ViewBinding(AppVersionUpgradeDialog target) {
    // Searches from the dialog window's decor view, so the window must already hold the dialog's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionUpgradeDialog_ViewBinding(final AppVersionUpgradeDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent, and the quoted field or method name
    // appears in the message.
    target.mTvNewestVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_newest_version_value, "field 'mTvNewestVersionValue'", TextView.class);
    target.mTvUpdateContentValue = Utils.findRequiredViewAsType(source, R.id.tv_update_content_value, "field 'mTvUpdateContentValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onClick'");
    view7f090078 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_confirm, "method 'onClick'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionUpgradeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewestVersionValue = null;
    target.mTvUpdateContentValue = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
