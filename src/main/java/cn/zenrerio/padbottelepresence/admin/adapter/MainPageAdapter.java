/*
 * Fills main-page rows from RobotAndInviteVo items on one shared layout. In each row either the
 * robot section or the invitation section is visible, depending on which object the item carries.
 * The chosen section's child click ids are registered, and its texts come from the robot or the
 * invite acceptance, with remaining time worked out by DateLimitUtil.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.view.View;

import cn.zenrerio.padbotlib.service.image.ImageLoader;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.domain.RobotAndInviteVo;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.utils.DateLimitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainPageAdapter extends BaseQuickAdapter<RobotAndInviteVo, BaseViewHolder> {

    /**
     * Starts with no data and uses layout_main_item.
     */
    public MainPageAdapter() {
        super(R.layout.layout_main_item);
    }

    public MainPageAdapter(List<RobotAndInviteVo> data) {
        super(R.layout.layout_main_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotAndInviteVo item) {

        // The robot object wins when both are set. When neither is set, no visibility is changed,
        // so a recycled row keeps its previous section.
        if (item.getRobotUserVo() != null) {
            //机器人item展示
            helper.getView(R.id.es_robot).setVisibility(View.VISIBLE);
            // Both visibilities are set on every bind because rows are reused across item types.
            helper.getView(R.id.es_invitation).setVisibility(View.GONE);
            convertWithRobotUserVo(helper,item.getRobotUserVo());
        } else if (item.getVideoInviteAcceptVo() !=null) {
            //邀请item展示
            helper.getView(R.id.es_invitation).setVisibility(View.VISIBLE);
            helper.getView(R.id.es_robot).setVisibility(View.GONE);
            convertWithVideoInviteAcceptVo(helper,item.getVideoInviteAcceptVo());
        }

    }

    private void convertWithRobotUserVo(BaseViewHolder helper, RobotUserVo robotUserVo) {
        // These ids are reported through BaseQuickAdapter's item-child click callback, not through
        // a whole-row click.
        helper.addOnClickListener(R.id.tv_control)
                .addOnClickListener(R.id.tv_robot_card_start_video)
                .addOnClickListener(R.id.tv_invitation)
                .addOnClickListener(R.id.tv_delete_robot)
                .addOnClickListener(R.id.cv_robot_card);

        //设置头像
        ImageLoader.getInstance().load(robotUserVo.getRobotHeadPhotoUrl()).error(R.mipmap.icon_robot_head_portrait_blue).placeholder(R.mipmap.icon_robot_head_portrait_blue).roundRadius(12).into(helper.getView(R.id.iv_robot_head_portrait));

        // The charge is shown as a percentage; a value of 80 becomes "80%".
        helper.setText(R.id.tv_electricity,robotUserVo.getElectricQuantity()+"%");
        helper.setText(R.id.tv_robot_serial_number,robotUserVo.getSerialNumber());
        helper.setText(R.id.tv_robot_nickname,robotUserVo.getNickname());
        // The time text comes from the server's current time, the end time and the validity flag.
        helper.setText(R.id.tv_time, DateLimitUtil.getDatePoorForRobot(robotUserVo.getCurrentDateTime(),robotUserVo.getEndTime(),robotUserVo.isValid()));

    }

    private void convertWithVideoInviteAcceptVo(BaseViewHolder helper, VideoInviteAcceptVo acceptVo) {
        helper.addOnClickListener(R.id.tv_invitation_card_start_video)
                .addOnClickListener(R.id.cv_invitation_card)
                .addOnClickListener(R.id.tv_delete_invite_accept);
        // The invite name is shortened to 27 characters with an ellipsis, and the remark below to
        // 30.
        helper.setText(R.id.tv_invitation_name, StringUtil.subStringTooLongWithEllipsis(acceptVo.getInviteName(),27));
        helper.setText(R.id.tv_invitation_remark, StringUtil.subStringTooLongWithEllipsis(acceptVo.getRemark(),30));
        // Uses the same current-time and end-time pair as the robot row, with the isPre flag in
        // place of validity.
        helper.setText(R.id.tv_invitation_limit_time_value, DateLimitUtil.getDatePoorForInviteAccept(acceptVo.getCurrentDateTime(),acceptVo.getEndTime(),acceptVo.isPre()));

    }
}
