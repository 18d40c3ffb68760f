/*
 * Binds the in-call overlay fragment's controls to fields of a CallOverLayerFragment: the call
 * buttons, the robot control views and the status tips. Clicks on seven of these controls go to
 * the fragment's single onClick. The constructor takes the fragment's inflated root view as its
 * source and finds each id in it. Each clickable view is also kept in a field here so that unbind
 * can remove its listener. unbind sets every bound field to null and may be called only once.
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

import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.CallMoreLayout;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlDirectionView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlHeadView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlPanelView;

public class CallOverLayerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CallOverLayerFragment target;

  /**
   * This field and the six below each hold one clickable view, kept only so that unbind can remove
   * its listener. In order they are end call, switch camera, voice transfer, video transfer,
   * location, navigation and stop navigation.
   */
  private View view7f09022e;

  private View view7f09027e;

  private View view7f090294;

  private View view7f090293;

  private View view7f090251;

  private View view7f090256;

  private View view7f0900fe;

  /**
   * This binding has no single-argument constructor, so the caller must pass the fragment's root
   * view, and every id below must exist in that view.
   */
  @UiThread
  public CallOverLayerFragment_ViewBinding(final CallOverLayerFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at once, so the layout and these field
    // types must be changed together.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // Found as a plain View so that the same instance can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_end_call, "field 'tvEndCall' and method 'onClick'");
    target.tvEndCall = Utils.castView(view, R.id.tv_end_call, "field 'tvEndCall'", DrawableTextView.class);
    view7f09022e = view;
    // All seven listeners pass the clicked view to the same onClick, so onClick must branch on
    // which view it receives. Each listener also keeps a reference to target until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_camera, "field 'tvSwitchCamera' and method 'onClick'");
    target.tvSwitchCamera = Utils.castView(view, R.id.tv_switch_camera, "field 'tvSwitchCamera'", DrawableTextView.class);
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_transfer, "field 'tvVoiceTransfer' and method 'onClick'");
    target.tvVoiceTransfer = Utils.castView(view, R.id.tv_voice_transfer, "field 'tvVoiceTransfer'", DrawableTextView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_transfer, "field 'tvVideoTransfer' and method 'onClick'");
    target.tvVideoTransfer = Utils.castView(view, R.id.tv_video_transfer, "field 'tvVideoTransfer'", DrawableTextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", DrawableTextView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onClick'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", DrawableTextView.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The tip views and control views from here to the stop-navigation image are bound for field
    // access only; no click handling is set up for them here.
    target.tvNavigationTip = Utils.findRequiredViewAsType(source, R.id.tv_navigation_tip, "field 'tvNavigationTip'", DrawableTextView.class);
    target.tvRobotObstacleTip = Utils.findRequiredViewAsType(source, R.id.tv_robot_obstacle_tip, "field 'tvRobotObstacleTip'", DrawableTextView.class);
    // The field tvFindChargeTip is bound from the id tv_find_charge, so search by that id when
    // tracing this view in the layout.
    target.tvFindChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_find_charge, "field 'tvFindChargeTip'", DrawableTextView.class);
    target.mRobotControlPanelView = Utils.findRequiredViewAsType(source, R.id.view_control_robot_body, "field 'mRobotControlPanelView'", RobotControlPanelView.class);
    target.mRobotControlDirectionView = Utils.findRequiredViewAsType(source, R.id.view_control_direction, "field 'mRobotControlDirectionView'", RobotControlDirectionView.class);
    target.mRobotControlHeadView = Utils.findRequiredViewAsType(source, R.id.view_control_robot_head, "field 'mRobotControlHeadView'", RobotControlHeadView.class);
    target.mCallMoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_call_more, "field 'mCallMoreLayout'", CallMoreLayout.class);
    target.tvNetworkInstableTip = Utils.findRequiredViewAsType(source, R.id.tv_network_instable_tip, "field 'tvNetworkInstableTip'", DrawableTextView.class);
    // The stop-navigation image is the seventh clickable control and the only ImageView among
    // them.
    view = Utils.findRequiredView(source, R.id.img_stop_navigation, "field 'imgStopNavigation' and method 'onClick'");
    target.imgStopNavigation = Utils.castView(view, R.id.img_stop_navigation, "field 'imgStopNavigation'", ImageView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last two views are plain TextViews with no listener attached.
    target.tvHeadControl = Utils.findRequiredViewAsType(source, R.id.tv_head_control, "field 'tvHeadControl'", TextView.class);
    target.tvBodyControl = Utils.findRequiredViewAsType(source, R.id.tv_body_control, "field 'tvBodyControl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallOverLayerFragment target = this.target;
    // A second call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code in the fragment that reads these fields after unbind gets null.
    target.clRoot = null;
    target.tvEndCall = null;
    target.tvSwitchCamera = null;
    target.tvVoiceTransfer = null;
    target.tvVideoTransfer = null;
    target.tvLocation = null;
    target.tvNavigation = null;
    target.tvNavigationTip = null;
    target.tvRobotObstacleTip = null;
    target.tvFindChargeTip = null;
    target.mRobotControlPanelView = null;
    target.mRobotControlDirectionView = null;
    target.mRobotControlHeadView = null;
    target.mCallMoreLayout = null;
    target.tvNetworkInstableTip = null;
    target.imgStopNavigation = null;
    target.tvHeadControl = null;
    target.tvBodyControl = null;

    // Removing each listener drops the reference it holds to the fragment, so these views no
    // longer keep the fragment reachable.
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
