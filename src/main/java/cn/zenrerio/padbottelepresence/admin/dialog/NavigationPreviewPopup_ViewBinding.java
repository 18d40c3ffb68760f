/*
 * Binds NavigationPreviewPopup's views. The constructor finds each id under the given source view,
 * casts it and stores it in the popup's package-private fields. It also sends clicks on the
 * relocate view to the popup's onClick through a debouncing listener. unbind reverses all of this
 * and may run only once.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.NavigationPreview;

public class NavigationPreviewPopup_ViewBinding implements Unbinder {
  private NavigationPreviewPopup target;

  /**
   * The view is kept so that unbind can remove the click listener from that same view.
   */
  private View view2131296880;

  @UiThread
  public NavigationPreviewPopup_ViewBinding(final NavigationPreviewPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.imgRobotLocation = Utils.findRequiredViewAsType(source, R.id.img_robot_location, "field 'imgRobotLocation'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.mNavigationPreview = Utils.findRequiredViewAsType(source, R.id.navigation_preview, "field 'mNavigationPreview'", NavigationPreview.class);
    target.imgTrinangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'imgTrinangle'", ImageView.class);
    // The relocate view is looked up once and serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_relocate, "field 'tvRelocate' and method 'onClick'");
    target.tvRelocate = Utils.castView(view, R.id.tv_relocate, "field 'tvRelocate'", DrawableTextView.class);
    view2131296880 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationPreviewPopup target = this.target;
    // A second unbind fails at once, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRobotLocation = null;
    target.tvLoading = null;
    target.mNavigationPreview = null;
    target.imgTrinangle = null;
    target.tvRelocate = null;

    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
