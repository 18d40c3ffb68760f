/*
 * Shows the name of each RobotTargetPointVo in the tv_point text view of a layout the caller
 * chooses.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbottelepresence.admin.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapPointAdapter extends BaseQuickAdapter<RobotTargetPointVo, BaseViewHolder> {

    /**
     * The caller's layout must contain tv_point, because convert looks that view up for every row.
     */
    public MapPointAdapter(int layoutResId, @Nullable List<RobotTargetPointVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotTargetPointVo item) {
        // getName is passed straight to setText, with no truncation.
        TextView tvPoint = (TextView) helper.getView(R.id.tv_point);

        tvPoint.setText(item.getName());

    }
}
