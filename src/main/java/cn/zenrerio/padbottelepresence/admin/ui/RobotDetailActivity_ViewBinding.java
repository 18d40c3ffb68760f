/*
 * Wires RobotDetailActivity's view fields and click handlers to the views of its layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id under a source
 * view, stores it in the activity's field, and gives four clickable views a debouncing listener.
 * Each listener forwards to the activity's single onViewClicked, which has to tell the views apart
 * by the View it receives. The binding keeps its own references to those four views so that unbind
 * can detach their listeners. unbind may run only once; after that both the activity's fields and
 * the listeners are cleared.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;

public class RobotDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private RobotDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The activity's own field for the
   * same view is cleared separately.
   */
  private View viewTvInvalidDividerText;

  private View viewImgInvalidDividerTriangle;

  private View viewBtnAddInvitation;

  /**
   * The start-video view has no field on the activity, so this is the only reference through which
   * its listener can later be removed.
   */
  private View viewIvStartVideo;

  @UiThread
  public RobotDetailActivity_ViewBinding(RobotDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotDetailActivity_ViewBinding(final RobotDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A missing id or a view of another type throws
    // an exception, and the quoted string names the field in that error.
    target.mIvRobotHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_robot_head_portrait, "field 'mIvRobotHeadPortrait'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_robot_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewInvalid = Utils.findRequiredViewAsType(source, R.id.rv_robot_detail_invalid, "field 'mRecyclerViewInvalid'", RecyclerView.class);
    target.tvRobotNickname = Utils.findRequiredViewAsType(source, R.id.tv_robot_nickname, "field 'tvRobotNickname'", TextView.class);
    target.tvRobotSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_robot_serial_number, "field 'tvRobotSerialNumber'", TextView.class);
    target.tvVideoTimeLimitValue = Utils.findRequiredViewAsType(source, R.id.tv_video_time_limit_value, "field 'tvVideoTimeLimitValue'", TextView.class);
    // For views that are both a field and a click source, lookup and cast are split so the raw
    // View can also be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_invalid_divider_text, "field 'tvInvalidDividerText' and method 'onViewClicked'");
    target.tvInvalidDividerText = Utils.castView(view, R.id.tv_invalid_divider_text, "field 'tvInvalidDividerText'", TextView.class);
    viewTvInvalidDividerText = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while another debounced
    // click is still being handled, which stops double taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, so onViewClicked must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invalid_divider_triangle, "field 'imgInvalidDividerTriangle' and method 'onViewClicked'");
    target.imgInvalidDividerTriangle = Utils.castView(view, R.id.img_invalid_divider_triangle, "field 'imgInvalidDividerTriangle'", ImageView.class);
    viewImgInvalidDividerTriangle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.cvRobotDetailCardTop = Utils.findRequiredViewAsType(source, R.id.cv_robot_detail_card_top, "field 'cvRobotDetailCardTop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_invitation, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.btn_add_invitation, "field 'floatingActionButton'", FloatingActionButton.class);
    viewBtnAddInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a click target: no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.iv_start_video, "method 'onViewClicked'");
    viewIvStartVideo = view;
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
    RobotDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be collected. The activity must not
    // use these fields after unbind.
    target.mIvRobotHeadPortrait = null;
    target.mRecyclerView = null;
    target.mRecyclerViewInvalid = null;
    target.tvRobotNickname = null;
    target.tvRobotSerialNumber = null;
    target.tvVideoTimeLimitValue = null;
    target.tvInvalidDividerText = null;
    target.imgInvalidDividerTriangle = null;
    target.tvElectricity = null;
    target.mTitleBar = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.cvRobotDetailCardTop = null;
    target.floatingActionButton = null;

    // Each anonymous listener captures the target activity, so it is detached here; otherwise a
    // view that outlives the activity would keep the activity reachable.
    viewTvInvalidDividerText.setOnClickListener(null);
    viewTvInvalidDividerText = null;
    viewImgInvalidDividerTriangle.setOnClickListener(null);
    viewImgInvalidDividerTriangle = null;
    viewBtnAddInvitation.setOnClickListener(null);
    viewBtnAddInvitation = null;
    viewIvStartVideo.setOnClickListener(null);
    viewIvStartVideo = null;
  }
}
