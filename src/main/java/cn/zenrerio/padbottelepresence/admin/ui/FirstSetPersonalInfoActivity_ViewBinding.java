/*
 * Connects a FirstSetPersonalInfoActivity to its layout. The constructor looks up six views by id,
 * stores each in one of the activity's fields, and wires the save button to the activity's
 * onViewClicked. unbind later undoes both steps. The single-argument constructor uses the window's
 * decor view as the root to search.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.HeadPortraitEditView;

import com.hjq.bar.TitleBar;

public class FirstSetPersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private FirstSetPersonalInfoActivity target;

    private View view7f090043;

    @UiThread
    public FirstSetPersonalInfoActivity_ViewBinding(FirstSetPersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstSetPersonalInfoActivity_ViewBinding(final FirstSetPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source has no view with that id or the view is not of the given
        // type, and the message names the field.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        target.mTvPhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_value, "field 'mTvPhoneNumberValue'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mHeadPortraitEditView = Utils.findRequiredViewAsType(source, R.id.v_head_portrait_edit, "field 'mHeadPortraitEditView'", HeadPortraitEditView.class);
        view = Utils.findRequiredView(source, R.id.btn_save_personal_info, "method 'onViewClicked'");
        view7f090043 = view;
        // The debouncing listener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap calls onViewClicked once.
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
        FirstSetPersonalInfoActivity target = this.target;
        // Clearing target first makes unbind single-use: a second call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.etPassword = null;
        target.etAgainPassword = null;
        target.mTvPhoneNumberValue = null;
        target.mTitleBar = null;
        target.mHeadPortraitEditView = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // view field is released.
        view7f090043.setOnClickListener(null);
        view7f090043 = null;
    }
}
