/*
 * Fills rows for invalid or abandoned video invites. Each card is disabled and flattened, and all
 * texts are grayed with the invalid_font color. The state label reads abandoned or invalid from
 * isAbandon. Unlike RobotDetailAdapter, it registers no child clicks.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RobotDetailInvalidAdapter extends BaseQuickAdapter<VideoInviteVo, BaseViewHolder> {

    public RobotDetailInvalidAdapter() {
        super(R.layout.layout_robot_detail_invalid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInviteVo item) {

        helper.setText(R.id.tv_invitation_name, StringUtil.subStringTooLongWithEllipsis(item.getInviteName(),27));
        // Disabling the card and setting its elevation to 0 makes invalid rows look flat and not
        // pressable.
        CardView cardView = (CardView) helper.getView(R.id.cv_invitation_card);
        cardView.setEnabled(false);
        cardView.setCardElevation(0);
        // When isAbandon is true the label reads main_state_abandon; otherwise it reads
        // main_state_invalid. The application context is used to look up these strings.
        helper.setText(R.id.tv_invitation_is_valid, item.isAbandon()?TeleAdminApplication.getAppContext().getString(R.string.main_state_abandon):TeleAdminApplication.getAppContext().getString(R.string.main_state_invalid));
        // mContext is the context held by BaseQuickAdapter, and the color is read again on every
        // bind.
        int unValidColor = mContext.getResources().getColor(R.color.invalid_font);
        helper.setImageResource(R.id.rtv_invitation_index,R.mipmap.icon_invite_item_gray);
        helper.setTextColor(R.id.tv_invitation_name,unValidColor);
        helper.setTextColor(R.id.tv_invitation_limit_time,unValidColor);
        helper.setTextColor(R.id.tv_invitation_limit_time_value,unValidColor);
        helper.setTextColor(R.id.tv_invitation_note,unValidColor);
        helper.setTextColor(R.id.tv_invitation_note_value,unValidColor);
        // The reverse of RobotDetailAdapter: share is hidden and the validity label is shown.
        helper.getView(R.id.tv_invitation_share).setVisibility(View.GONE);
        helper.getView(R.id.tv_invitation_is_valid).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_invitation_limit_time_value, DateLimitUtil.getDateLimit(item.getStartTime(), item.getEndTime()));
        helper.setText(R.id.tv_invitation_note_value, StringUtil.subStringTooLongWithEllipsis(item.getRemark(), 42));
    }
}
