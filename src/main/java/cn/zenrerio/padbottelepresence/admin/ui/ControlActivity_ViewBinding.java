/*
 * Fills ControlActivity's fields from a root view and wires its tappable views, all to the same
 * onViewClicked. The tapped view is passed along so the activity can branch on its id. A view that
 * is both a field and a tap target is found once and then cast. The four speed radio buttons are
 * wired for taps only, while their group is a field. unbind may run at most once: it clears the
 * activity's fields and then detaches each stored listener.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlDirectionView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlHeadView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlPanelView;

import com.hjq.bar.TitleBar;

/**
 * Binds ControlActivity's views and routes six taps to onViewClicked.
 */
public class ControlActivity_ViewBinding implements Unbinder {
  private ControlActivity target;

  /**
   * Each view* field keeps a tapped view only so that unbind can clear its listener.
   */
  private View viewTvRobotSerialNumber;

  private View viewRbSpeed1;

  private View viewRbSpeed2;

  private View viewRbSpeed3;

  private View viewRbSpeed4;

  private View viewTvCharge;

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target) {
    // The decor view as root lets the lookup reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_robot_serial_number, "field 'tvRobotSerialNumber' and method 'onViewClicked'");
    // Fails if the view is not a DrawableTextView, naming the field in the message.
    target.tvRobotSerialNumber = Utils.castView(view, R.id.tv_robot_serial_number, "field 'tvRobotSerialNumber'", DrawableTextView.class);
    viewTvRobotSerialNumber = view;
    // Debounced, so a burst of taps does not reach onViewClicked as several calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRobotObstacleTip = Utils.findRequiredViewAsType(source, R.id.tv_robot_obstacle_tip, "field 'tvRobotObstacleTip'", TextView.class);
    target.rgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'rgSpeed'", RadioGroup.class);
    // The speed buttons get no fields; the activity reads the choice through rgSpeed and the
    // tapped view's id.
    view = Utils.findRequiredView(source, R.id.rb_speed_1, "method 'onViewClicked'");
    viewRbSpeed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_speed_2, "method 'onViewClicked'");
    viewRbSpeed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_speed_3, "method 'onViewClicked'");
    viewRbSpeed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_speed_4, "method 'onViewClicked'");
    viewRbSpeed4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The charge text is both a field, so it can be hidden, and a tap target.
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    viewTvCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three control views are fields only; their touches are handled through listeners that
    // the activity adds.
    target.mRobotControlPanelView = Utils.findRequiredViewAsType(source, R.id.view_control_robot_body, "field 'mRobotControlPanelView'", RobotControlPanelView.class);
    target.mRobotControlHeadView = Utils.findRequiredViewAsType(source, R.id.view_control_robot_head, "field 'mRobotControlHeadView'", RobotControlHeadView.class);
    target.mRobotControlDirectionView = Utils.findRequiredViewAsType(source, R.id.view_control_direction, "field 'mRobotControlDirectionView'", RobotControlDirectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from using these views after unbind.
    target.mTitleBar = null;
    target.tvRobotSerialNumber = null;
    target.tvRobotObstacleTip = null;
    target.rgSpeed = null;
    target.tvCharge = null;
    target.mRobotControlPanelView = null;
    target.mRobotControlHeadView = null;
    target.mRobotControlDirectionView = null;

    // Each listener captures the activity, so it is removed from its view as well as dropped here.
    viewTvRobotSerialNumber.setOnClickListener(null);
    viewTvRobotSerialNumber = null;
    viewRbSpeed1.setOnClickListener(null);
    viewRbSpeed1 = null;
    viewRbSpeed2.setOnClickListener(null);
    viewRbSpeed2 = null;
    viewRbSpeed3.setOnClickListener(null);
    viewRbSpeed3 = null;
    viewRbSpeed4.setOnClickListener(null);
    viewRbSpeed4 = null;
    viewTvCharge.setOnClickListener(null);
    viewTvCharge = null;
  }
}
