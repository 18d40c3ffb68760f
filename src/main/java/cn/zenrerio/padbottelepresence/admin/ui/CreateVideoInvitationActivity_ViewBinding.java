/*
 * Connects CreateVideoInvitationActivity to its layout by looking up views by id, storing them in
 * the activity's fields and sending clicks on seven controls to the activity's one onViewClicked
 * method. The constructor does every lookup and listener hookup in one pass, so the layout must
 * already be in place when it runs. Views that only take clicks are kept in this class's private
 * fields so that unbind can detach their listeners later. The end-time layout is both an activity
 * field and a click source. unbind clears everything exactly once, and a second call throws.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class CreateVideoInvitationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that is how a repeated unbind is
   * detected.
   */
  private CreateVideoInvitationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view is also stored in the
   * activity's mLayoutInvitationEndTime.
   */
  private View layoutInvitationEndTimeView;

  private View rbLimitTimeOneDayView;

  private View rbLimitTimeDefineMyselfView;

  private View rbLimitTimeForeverView;

  private View layoutInvitationStartTimeView;

  private View btnCreateInvitationView;

  private View layoutInvitationLimitCountView;

  @UiThread
  public CreateVideoInvitationActivity_ViewBinding(CreateVideoInvitationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateVideoInvitationActivity_ViewBinding(final CreateVideoInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class. The quoted text only names the field in that error message.
    target.etInvitationName = Utils.findRequiredViewAsType(source, R.id.et_invitation_name, "field 'etInvitationName'", EditText.class);
    target.etInvitationNote = Utils.findRequiredViewAsType(source, R.id.et_invitation_note, "field 'etInvitationNote'", EditText.class);
    target.tvInvitationStartTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_start_time_value, "field 'tvInvitationStartTimeValue'", TextView.class);
    target.tvInvitationEndTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_end_time_value, "field 'tvInvitationEndTimeValue'", TextView.class);
    target.tvInvitationStartDateValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_start_date_value, "field 'tvInvitationStartDateValue'", TextView.class);
    target.tvInvitationEndDateValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_end_date_value, "field 'tvInvitationEndDateValue'", TextView.class);
    target.mIvEndDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_end_date_arrow, "field 'mIvEndDateArrow'", ImageView.class);
    target.mTvInvitationEndTime = Utils.findRequiredViewAsType(source, R.id.tv_invitation_end_time, "field 'mTvInvitationEndTime'", TextView.class);
    // Looked up untyped first so that one view can both fill the field, after castView checks that
    // it is a ConstraintLayout, and receive the click listener.
    view = Utils.findRequiredView(source, R.id.layout_invitation_end_time, "field 'mLayoutInvitationEndTime' and method 'onViewClicked'");
    target.mLayoutInvitationEndTime = Utils.castView(view, R.id.layout_invitation_end_time, "field 'mLayoutInvitationEndTime'", ConstraintLayout.class);
    layoutInvitationEndTimeView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once. Passing p0 on lets the activity tell
    // the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitationLimitCountValue = Utils.findRequiredViewAsType(source, R.id.tv_invitation_limit_count_value, "field 'tvInvitationLimitCountValue'", TextView.class);
    target.rgLimitTime = Utils.findRequiredViewAsType(source, R.id.rg_limit_time, "field 'rgLimitTime'", RadioGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLayoutInvitationLimitTime = Utils.findRequiredViewAsType(source, R.id.layout_invitation_limit_time, "field 'mLayoutInvitationLimitTime'", LinearLayout.class);
    // The three limit-time radio buttons get no activity field of their own, because rgLimitTime
    // above already holds the group. Only their clicks are wired here.
    view = Utils.findRequiredView(source, R.id.rb_limit_time_one_day, "method 'onViewClicked'");
    rbLimitTimeOneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_limit_time_define_myself, "method 'onViewClicked'");
    rbLimitTimeDefineMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_limit_time_forever, "method 'onViewClicked'");
    rbLimitTimeForeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invitation_start_time, "method 'onViewClicked'");
    layoutInvitationStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create button shares onViewClicked with the pickers, so the activity must branch on the
    // id to tell submitting apart from opening a picker.
    view = Utils.findRequiredView(source, R.id.btn_create_invitation, "method 'onViewClicked'");
    btnCreateInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invitation_limit_count, "method 'onViewClicked'");
    layoutInvitationLimitCountView = view;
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
    CreateVideoInvitationActivity target = this.target;
    // target is read and cleared before any other work, so a second unbind sees null and throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views while the activity object
    // itself may live on.
    target.etInvitationName = null;
    target.etInvitationNote = null;
    target.tvInvitationStartTimeValue = null;
    target.tvInvitationEndTimeValue = null;
    target.tvInvitationStartDateValue = null;
    target.tvInvitationEndDateValue = null;
    target.mIvEndDateArrow = null;
    target.mTvInvitationEndTime = null;
    target.mLayoutInvitationEndTime = null;
    target.tvInvitationLimitCountValue = null;
    target.rgLimitTime = null;
    target.mTitleBar = null;
    target.mLayoutInvitationLimitTime = null;

    // Each listener is detached before its reference is dropped, because every anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    layoutInvitationEndTimeView.setOnClickListener(null);
    layoutInvitationEndTimeView = null;
    rbLimitTimeOneDayView.setOnClickListener(null);
    rbLimitTimeOneDayView = null;
    rbLimitTimeDefineMyselfView.setOnClickListener(null);
    rbLimitTimeDefineMyselfView = null;
    rbLimitTimeForeverView.setOnClickListener(null);
    rbLimitTimeForeverView = null;
    layoutInvitationStartTimeView.setOnClickListener(null);
    layoutInvitationStartTimeView = null;
    btnCreateInvitationView.setOnClickListener(null);
    btnCreateInvitationView = null;
    layoutInvitationLimitCountView.setOnClickListener(null);
    layoutInvitationLimitCountView = null;
  }
}
