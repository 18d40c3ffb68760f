/*
 * Binds AboutActivity's title bar, version text and upgrade progress bar from a root view, and
 * sends taps on the check-update text to onViewClicked through a debouncing listener. The tapped
 * view is kept so that unbind can detach its listener. unbind then clears every bound field and
 * may run only once.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so that unbind can remove the click listener, which captures the activity.
   */
  private View viewTvCheckUpdate;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Using the decor view as the root lets the lookup reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.pbUpgradeProgress = Utils.findRequiredViewAsType(source, R.id.pb_upgrade_progress, "field 'pbUpgradeProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    viewTvCheckUpdate = view;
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
    AboutActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvAppVersion = null;
    target.pbUpgradeProgress = null;

    viewTvCheckUpdate.setOnClickListener(null);
    viewTvCheckUpdate = null;
  }
}
