/*
 * ButterKnife binding for CallMoreLayout. The constructor finds the toolbar's views by id, stores
 * them in the layout's fields and attaches click listeners, and unbind undoes all of this. The
 * four view7f fields keep their own references to the clickable views. This lets unbind detach the
 * listeners after it has nulled the target's fields. clMore is bound as a field only and gets no
 * listener.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

/**
 * Binds the call toolbar's views. The four buttons all route to onClick, which tells them apart by
 * id.
 */
public class CallMoreLayout_ViewBinding implements Unbinder {
  private CallMoreLayout target;

  private View view7f08016a;

  private View view7f080162;

  private View view7f080163;

  private View view7f080171;

  @UiThread
  public CallMoreLayout_ViewBinding(CallMoreLayout target) {
    // The layout is its own source, so the ids are searched for in its own view tree, which must
    // already contain them.
    this(target, target);
  }

  @UiThread
  public CallMoreLayout_ViewBinding(final CallMoreLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing, and
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view7f08016a = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clMore has no click handler, so unbind only nulls its field and has no listener to remove.
    target.clMore = Utils.findRequiredViewAsType(source, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_capture_screen, "field 'imgCaptureScreen' and method 'onClick'");
    target.imgCaptureScreen = Utils.castView(view, R.id.img_capture_screen, "field 'imgCaptureScreen'", ImageView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_control_opposite_voice, "field 'imgControlOppositeVoice' and method 'onClick'");
    target.imgControlOppositeVoice = Utils.castView(view, R.id.img_control_opposite_voice, "field 'imgControlOppositeVoice'", ImageView.class);
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_opposite_camera, "field 'imgSwitchOppositeCamera' and method 'onClick'");
    target.imgSwitchOppositeCamera = Utils.castView(view, R.id.img_switch_opposite_camera, "field 'imgSwitchOppositeCamera'", ImageView.class);
    view7f080171 = view;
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
    CallMoreLayout target = this.target;
    // CallMoreLayout unbinds in onDetachedFromWindow and drops its Unbinder, so a second call
    // would throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMore = null;
    target.clMore = null;
    target.imgCaptureScreen = null;
    target.imgControlOppositeVoice = null;
    target.imgSwitchOppositeCamera = null;

    // Listeners are removed through the kept view references, because the target's fields are
    // already null at this point.
    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
