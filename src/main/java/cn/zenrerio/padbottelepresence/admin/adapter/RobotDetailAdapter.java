/*
 * Fills rows for a robot's valid video invites. It registers card and delete clicks, shows the
 * share view instead of the validity label, and writes the invite's name, time window and remark.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.view.View;

import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RobotDetailAdapter extends BaseQuickAdapter<VideoInviteVo, BaseViewHolder> {

    public RobotDetailAdapter() {
        super(R.layout.layout_robot_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInviteVo item) {

        // Card and delete taps are reported through BaseQuickAdapter's item-child click callback.
        helper.addOnClickListener(R.id.cv_invitation_card).addOnClickListener(R.id.cl_delete_invitation);
        helper.setText(R.id.tv_invitation_name, StringUtil.subStringTooLongWithEllipsis(item.getInviteName(),27));
        // Both views are set on every bind. This layout is built for valid invites, so share is
        // shown and the validity label is hidden.
        helper.getView(R.id.tv_invitation_share).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_invitation_is_valid).setVisibility(View.GONE);
        // The time range is built from the invite's start and end times, not from the current
        // time.
        helper.setText(R.id.tv_invitation_limit_time_value, DateLimitUtil.getDateLimit(item.getStartTime(), item.getEndTime()));
        // The remark is cut to 42 characters with an ellipsis, and the name above to 27.
        helper.setText(R.id.tv_invitation_note_value, StringUtil.subStringTooLongWithEllipsis(item.getRemark(), 42));
    }
}
