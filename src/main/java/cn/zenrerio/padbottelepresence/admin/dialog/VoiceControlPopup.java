/*
 * Popup holding a narrow, tall voice level bar that starts at the level passed in. initView sizes
 * the popup, sets its animation, and posts each progress change from the bar as a voice level
 * event.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;

import butterknife.BindView;

import cn.zenrerio.padbotlib.dialog.BasePopup;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnControlVoiceLevelEvent;
import cn.zenrerio.padbottelepresence.admin.widget.VoiceControlBar;

public class VoiceControlPopup extends BasePopup {

    @BindView(R.id.bar_voice_conrol)
    VoiceControlBar barVoiceControl;

    /**
     * Level given by the caller and applied to the bar as its starting progress.
     */
    private int mVoiceOriginLevel;

    public VoiceControlPopup(Context context, int voiceOriginLevel) {
        super(context);
        mVoiceOriginLevel = voiceOriginLevel;
        barVoiceControl.setProgress(mVoiceOriginLevel);
    }

    public void initView(){
        // 27 dp wide by 260 dp tall, converted to pixels.
        update(
                DisplayUtil.dp2px(mContext, 27),
                DisplayUtil.dp2px(mContext,260));

        setAnimationStyle(R.style.PopupAnimLeftBottomStyle);
        // Each reported progress is posted unchanged; mVoiceOriginLevel is not updated and stays
        // the starting value.
        barVoiceControl.setOnVoiceControlProgressListener((progress) -> {
            EventManager.post(new OnControlVoiceLevelEvent(progress));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_voice_control_bar;
    }
}
