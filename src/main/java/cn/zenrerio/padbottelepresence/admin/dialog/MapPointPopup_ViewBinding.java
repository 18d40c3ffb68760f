/*
 * Looks up the tag layout and the loading overlay under the popup's root view and stores them in
 * the popup's fields. unbind clears both and may run only once.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class MapPointPopup_ViewBinding implements Unbinder {
  private MapPointPopup target;

  @UiThread
  public MapPointPopup_ViewBinding(MapPointPopup target, View source) {
    this.target = target;

    target.tflMapPoint = Utils.findRequiredViewAsType(source, R.id.tfl_map_point, "field 'tflMapPoint'", TagFlowLayout.class);
    target.clLoadding = Utils.findRequiredViewAsType(source, R.id.cl_loadding, "field 'clLoadding'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPointPopup target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflMapPoint = null;
    target.clLoadding = null;
  }
}
