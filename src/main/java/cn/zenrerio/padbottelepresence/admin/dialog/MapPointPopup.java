/*
 * Popup listing a robot's navigation target points as tags; picking one posts an
 * OnNavigationTargetPointSelectedEvent through EventManager. It can open before data is ready:
 * initView shows a loading overlay when the list is empty. refreshData later hides the overlay and
 * fills the tag layout, or shows a toast and closes when there is still nothing to show. Its width
 * follows the global landscape flag.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.padbotlib.dialog.BasePopup;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.ToastUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnNavigationTargetPointSelectedEvent;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MapPointPopup extends BasePopup {

    /**
     * Loading overlay, visible only while no point list has arrived.
     */
    @BindView(R.id.cl_loadding)
    ConstraintLayout clLoadding;
    @BindView(R.id.tfl_map_point)
    TagFlowLayout tflMapPoint;

    /**
     * Rebuilt on each refreshData call.
     */
    private TagAdapter mMapPointAdapter;
    private List<RobotTargetPointVo> mRobotTargetPointVoList;

    public MapPointPopup(Context context, List<RobotTargetPointVo> robotTargetPointVoList) {
        super(context);
        this.mRobotTargetPointVoList = robotTargetPointVoList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_map_point;
    }

    @Override
    public void initView() {
        setAnimationStyle(R.style.PopupAnimLeftTopStyle);
        // Width is fixed by the flag, 560dp for landscape call display and 230dp otherwise,
        // converted to pixels; height fills the parent.
        if(GrobalDataContainer.sIsCallLandscapeDisplay) {
            update(DisplayUtil.dp2px(mContext, 560), ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            update(DisplayUtil.dp2px(mContext, 230), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Null and empty are treated alike: both show the loading overlay and wait for
        // refreshData.
        if (mRobotTargetPointVoList == null || mRobotTargetPointVoList.size() == 0) {
            clLoadding.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData(List<RobotTargetPointVo> robotTargetPointVoList) {
        this.mRobotTargetPointVoList = robotTargetPointVoList;
        // The overlay is hidden in both outcomes, including the empty one that dismisses.
        clLoadding.setVisibility(View.GONE);
        if (mRobotTargetPointVoList == null || mRobotTargetPointVoList.size() == 0) {
            ToastUtil.show(R.string.no_destination_information_yet);
            dismiss();
            return;
        }
        mMapPointAdapter = new TagAdapter<RobotTargetPointVo>(mRobotTargetPointVoList) {

            @Override
            public View getView(FlowLayout parent, int position, RobotTargetPointVo mapPointVo) {
                // Each tag inflates item_map_point, whose root must be a TextView for this cast to
                // succeed.
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_map_point, null);
                tv.setText(mapPointVo.getName());
                return tv;
            }
        };
        tflMapPoint.setAdapter(mMapPointAdapter);
        tflMapPoint.setOnTagClickListener((view, position, parent) -> {
            // Reads the field at click time; it was replaced together with the adapter, so
            // position indexes the list currently shown.
            EventManager.post(new OnNavigationTargetPointSelectedEvent(mRobotTargetPointVoList.get(position)));
            return false;
        });
    }

}
