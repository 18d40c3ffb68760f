/*
 * Connects an InvitationAcceptDetailActivity to its layout. The constructor looks up six views by
 * id, stores each in one of the activity's fields, and wires the start-video button to the
 * activity's onViewClicked. unbind later undoes both steps. The single-argument constructor uses
 * the window's decor view as the root to search.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

import com.hjq.bar.TitleBar;

public class InvitationAcceptDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private InvitationAcceptDetailActivity target;

    private View view7f090044;

    @UiThread
    public InvitationAcceptDetailActivity_ViewBinding(InvitationAcceptDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationAcceptDetailActivity_ViewBinding(final InvitationAcceptDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source has no view with that id or the view is not of the given
        // type, and the message names the field.
        target.tvInvitationName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_name, "field 'tvInvitationName'", TextView.class);
        target.tvVideoInviterValue = Utils.findRequiredViewAsType(source, R.id.tv_video_inviter_value, "field 'tvVideoInviterValue'", TextView.class);
        target.tvVideoLimitTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_video_limit_time_value, "field 'tvVideoLimitTimeValue'", TextView.class);
        target.tvVideoLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_video_limit_time, "field 'tvVideoLimitTime'", TextView.class);
        target.tvVideoInvitationRemarkValue = Utils.findRequiredViewAsType(source, R.id.tv_video_invitation_remark_value, "field 'tvVideoInvitationRemarkValue'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_start_video, "method 'onViewClicked'");
        view7f090044 = view;
        // The debouncing listener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap starts one call attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationAcceptDetailActivity target = this.target;
        // Clearing target first makes unbind single-use: a second call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvitationName = null;
        target.tvVideoInviterValue = null;
        target.tvVideoLimitTimeValue = null;
        target.tvVideoLimitTime = null;
        target.tvVideoInvitationRemarkValue = null;
        target.mTitleBar = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // view field is released.
        view7f090044.setOnClickListener(null);
        view7f090044 = null;
    }
}
