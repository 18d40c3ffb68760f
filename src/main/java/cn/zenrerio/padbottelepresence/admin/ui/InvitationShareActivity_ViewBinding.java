/*
 * Binds the views of InvitationShareActivity's layout to its fields with ButterKnife and routes
 * clicks on three share buttons to the activity's onViewClicked. The constructor looks up every
 * view by id and assigns it. It also keeps the three clickable views in fields, so that unbind can
 * later detach their listeners and drop every reference. Binding happens once before the fields
 * are used, and unbind may run only once after that.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class InvitationShareActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private InvitationShareActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove the listeners
   * installed on them.
   */
  private View view7f080201;

  private View view7f080205;

  private View view7f080204;

  @UiThread
  public InvitationShareActivity_ViewBinding(InvitationShareActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationShareActivity_ViewBinding(final InvitationShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message. A layout that no longer matches these fields therefore fails at
    // bind time, not later.
    target.ivRobotHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_robot_head_portrait, "field 'ivRobotHeadPortrait'", ImageView.class);
    target.tvShareInvitationName = Utils.findRequiredViewAsType(source, R.id.tv_share_invitation_name, "field 'tvShareInvitationName'", TextView.class);
    target.mTvInviterValue = Utils.findRequiredViewAsType(source, R.id.tv_inviter_value, "field 'mTvInviterValue'", TextView.class);
    target.tvShareLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_share_limit_date, "field 'tvShareLimitDate'", TextView.class);
    target.tvShareLimitDateValue = Utils.findRequiredViewAsType(source, R.id.tv_share_limit_date_value, "field 'tvShareLimitDateValue'", TextView.class);
    target.tvShareMarkValue = Utils.findRequiredViewAsType(source, R.id.tv_share_mark_value, "field 'tvShareMarkValue'", TextView.class);
    target.tvShareVideoCodeValue = Utils.findRequiredViewAsType(source, R.id.tv_share_video_code_value, "field 'tvShareVideoCodeValue'", TextView.class);
    target.tvShareInvitationTo = Utils.findRequiredViewAsType(source, R.id.tv_share_invitation_to, "field 'tvShareInvitationTo'", TextView.class);
    target.imgShareQrCode = Utils.findRequiredViewAsType(source, R.id.img_share_qr_code, "field 'imgShareQrCode'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.layout_invitation_share, "field 'mRootLayout'", ConstraintLayout.class);
    target.mLayoutInvitationInfo = Utils.findRequiredViewAsType(source, R.id.layout_invitation_info, "field 'mLayoutInvitationInfo'", ConstraintLayout.class);
    target.mlayoutWatermark = Utils.findRequiredViewAsType(source, R.id.layout_watermark, "field 'mlayoutWatermark'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_to_webchat, "method 'onViewClicked'");
    view7f080201 = view;
    // The debouncing listener drops rapid repeat clicks. All three buttons call the same
    // onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_to_photo, "method 'onViewClicked'");
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_to_facebook, "method 'onViewClicked'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationShareActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is already
    // gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRobotHeadPortrait = null;
    target.tvShareInvitationName = null;
    target.mTvInviterValue = null;
    target.tvShareLimitDate = null;
    target.tvShareLimitDateValue = null;
    target.tvShareMarkValue = null;
    target.tvShareVideoCodeValue = null;
    target.tvShareInvitationTo = null;
    target.imgShareQrCode = null;
    target.mTitleBar = null;
    target.mRootLayout = null;
    target.mLayoutInvitationInfo = null;
    target.mlayoutWatermark = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back at the activity.
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}
