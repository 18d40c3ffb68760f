/*
 * Binds ScanQrCodeActivity's three @BindView fields and its fill-invitation-code click to views
 * under a source view, and undoes this on unbind. A missing or mistyped view throws while binding.
 * The click is debounced and forwarded to onClickEvent. unbind clears the fields and detaches the
 * listener, and a second unbind throws.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbotlib.service.qrcode.view.ViewfinderView;
import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  private ScanQrCodeActivity target;

  /**
   * The fill-invitation-code view has no field on the activity. This reference exists only so
   * unbind can remove its listener.
   */
  private View viewTvToFillInvitationCode;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'viewfinderView'", ViewfinderView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_to_fill_invitation_code, "method 'onClickEvent'");
    viewTvToFillInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.surfaceView = null;
    target.mTitleBar = null;

    // The anonymous listener captures the activity, so it is removed here to avoid keeping the
    // activity reachable from the view.
    viewTvToFillInvitationCode.setOnClickListener(null);
    viewTvToFillInvitationCode = null;
  }
}
