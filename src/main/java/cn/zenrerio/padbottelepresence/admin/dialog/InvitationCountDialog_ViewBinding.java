/*
 * Binds the invitation-count dialog's views. Three radio buttons and a value field are looked up
 * under the given root view and stored into the dialog's fields. Five views, the radio buttons
 * plus cancel and confirm, get click listeners that all forward to the dialog's single onClick.
 * Each clickable view is also kept in its own field so unbind can detach its listener later.
 * unbind may run only once after binding; it clears the dialog's view fields, removes every
 * listener and drops its own references.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;

public class InvitationCountDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private InvitationCountDialog target;

  private View view814;

  private View view815;

  private View view816;

  private View view3457;

  private View view3463;

  @UiThread
  public InvitationCountDialog_ViewBinding(InvitationCountDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be
    // set; findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCountDialog_ViewBinding(final InvitationCountDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rb_invitation_count_one_count, "field 'rbInvitationCountOneCount' and method 'onClick'");
    target.rbInvitationCountOneCount = Utils.castView(view, R.id.rb_invitation_count_one_count, "field 'rbInvitationCountOneCount'", RadioButton.class);
    view814 = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onClick once; onClick must switch on the view id because all five
    // views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invitation_count_forever, "field 'rbInvitationCountForever' and method 'onClick'");
    target.rbInvitationCountForever = Utils.castView(view, R.id.rb_invitation_count_forever, "field 'rbInvitationCountForever'", RadioButton.class);
    view815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invitation_count_myself, "field 'rbInvitationCountMyself' and method 'onClick'");
    target.rbInvitationCountMyself = Utils.castView(view, R.id.rb_invitation_count_myself, "field 'rbInvitationCountMyself'", RadioButton.class);
    view816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value field gets no listener, so it has no view field here to clean up in unbind.
    target.etInvitationCountMyselfValue = Utils.findRequiredViewAsType(source, R.id.et_invitation_count_myself_value, "field 'etInvitationCountMyselfValue'", EditText.class);
    // Cancel and confirm are only wired to onClick and are not stored in the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onClick'");
    view3457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_confirm, "method 'onClick'");
    view3463 = view;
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
    InvitationCountDialog target = this.target;
    // A second call throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInvitationCountOneCount = null;
    target.rbInvitationCountForever = null;
    target.rbInvitationCountMyself = null;
    target.etInvitationCountMyselfValue = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the dialog.
    view814.setOnClickListener(null);
    view814 = null;
    view815.setOnClickListener(null);
    view815 = null;
    view816.setOnClickListener(null);
    view816 = null;
    view3457.setOnClickListener(null);
    view3457 = null;
    view3463.setOnClickListener(null);
    view3463 = null;
  }
}
