/*
 * Binds the call screen's views to fields of a CallActivity and sends clicks on the reject-call
 * image and the overlay container to the activity's onClick. The constructors find each view by
 * resource id in a source view tree and cast it to the field's type. Those two clickable views are
 * also kept here so that unbind can later remove their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitWaveView;

import com.hyphenate.media.EMCallSurfaceView;

public class CallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been released.
   */
  private CallActivity target;

  /**
   * Holds the reject-call view only so that unbind can remove its listener.
   */
  private View view7f0900fb;

  /**
   * Holds the overlay container view only so that unbind can remove its listener.
   */
  private View view7f0900aa;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's window are found. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.svOpposite = Utils.findRequiredViewAsType(source, R.id.sv_opposite, "field 'svOpposite'", EMCallSurfaceView.class);
    target.svLocal = Utils.findRequiredViewAsType(source, R.id.sv_local, "field 'svLocal'", EMCallSurfaceView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCallConnecting = Utils.findRequiredViewAsType(source, R.id.tv_call_connecting, "field 'tvCallConnecting'", TextView.class);
    // Found first as a plain View because the same instance is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.img_reject_call, "field 'imgRejectCall' and method 'onClick'");
    target.imgRejectCall = Utils.castView(view, R.id.img_reject_call, "field 'imgRejectCall'", ImageView.class);
    view7f0900fb = view;
    // The listener keeps a reference to target, so this view keeps the activity reachable until
    // unbind removes it. The clicked view is passed on so that onClick can tell its two sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llSvLocalInfoCover = Utils.findRequiredViewAsType(source, R.id.ll_sv_local_info_cover, "field 'llSvLocalInfoCover'", LinearLayout.class);
    target.imgLocalInfoHead = Utils.findRequiredViewAsType(source, R.id.img_local_info_head, "field 'imgLocalInfoHead'", HeadPortraitWaveView.class);
    target.tvLocalInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_local_info_nickname, "field 'tvLocalInfoNickname'", TextView.class);
    target.llSvOppositeInfoCover = Utils.findRequiredViewAsType(source, R.id.ll_sv_opposite_info_cover, "field 'llSvOppositeInfoCover'", LinearLayout.class);
    target.imgOppositeInfoHead = Utils.findRequiredViewAsType(source, R.id.img_opposite_info_head, "field 'imgOppositeInfoHead'", HeadPortraitWaveView.class);
    target.tvOppositeInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_opposite_info_nickname, "field 'tvOppositeInfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_over_layer_container, "field 'flOverLayerContener' and method 'onClick'");
    target.flOverLayerContener = Utils.castView(view, R.id.fl_over_layer_container, "field 'flOverLayerContener'", FrameLayout.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallActivity target = this.target;
    // A second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.clRoot = null;
    target.svOpposite = null;
    target.svLocal = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvCallConnecting = null;
    target.imgRejectCall = null;
    target.llSvLocalInfoCover = null;
    target.imgLocalInfoHead = null;
    target.tvLocalInfoNickname = null;
    target.llSvOppositeInfoCover = null;
    target.imgOppositeInfoHead = null;
    target.tvOppositeInfoNickname = null;
    target.flOverLayerContener = null;

    // Removing the listeners drops the last references from these views back to the activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
