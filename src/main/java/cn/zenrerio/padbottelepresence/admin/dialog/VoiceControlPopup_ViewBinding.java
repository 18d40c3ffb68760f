/*
 * Binds VoiceControlPopup's single voice bar field from the given source view and clears it on
 * unbind, which may run only once.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.widget.VoiceControlBar;

public class VoiceControlPopup_ViewBinding implements Unbinder {
  private VoiceControlPopup target;

  @UiThread
  public VoiceControlPopup_ViewBinding(VoiceControlPopup target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a VoiceControlBar.
    target.barVoiceControl = Utils.findRequiredViewAsType(source, R.id.bar_voice_conrol, "field 'barVoiceControl'", VoiceControlBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceControlPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barVoiceControl = null;
  }
}
