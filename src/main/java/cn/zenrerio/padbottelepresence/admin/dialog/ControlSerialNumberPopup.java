/*
 * Shows a list of RobotUserVo entries laid over the serial-number label it is opened from, and
 * reports choices to a Listener. The constructor inflates the list and header, builds the adapter
 * and tells the Listener which entry matches the starting serial number. show sizes the popup to
 * the label, opens it at the label's screen position and passes the label's text to the adapter as
 * the current serial number. An item tap hands the chosen entry to the Listener, and a header tap
 * closes the popup.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.adapter.RobotUserVoAdapter;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;

import java.util.List;

public class ControlSerialNumberPopup extends PopupWindow {

    private final String TAG = ControlSerialNumberPopup.class.getSimpleName();

    private Activity mContext;

    private RobotUserVoAdapter mRobotUserVoAdapter;

    private List<RobotUserVo> mRobotUserVoList;

    private String mCurrentRobotSerialNumber;

    private Listener mListener;

    private ListView mLvRobotSerialNumber;

    private TextView mTvHead;

    private View conentView;

    public ControlSerialNumberPopup(final Activity context, String currentRobotSerialNumber, List<RobotUserVo> mRobotUserVoList, Listener listener) {

        this.mContext = context;

        this.mRobotUserVoList = mRobotUserVoList;

        this.mListener = listener;

        this.mCurrentRobotSerialNumber = currentRobotSerialNumber;

        //设置布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_control_serial_number, null);
        mLvRobotSerialNumber = conentView.findViewById(R.id.lv_robot_serial_number);
        mTvHead = conentView.findViewById(R.id.tv_head);

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // Needs mListener and the list set above, because it may call the Listener at once, during
        // construction.
        initRobotUserVoAdapter();
        mTvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is sized to the label's height and sits over it, so tapping the label
                // area again closes the popup.
                dismiss();
            }
        });
        mLvRobotSerialNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d(TAG, "mLvRobotSerialNumber.setOnItemClickListener()");
                // position indexes mRobotUserVoList directly, and the adapter was built from the
                // same list. A null entry is ignored, and this handler never dismisses the popup
                // itself.
                RobotUserVo robotUserVo = mRobotUserVoList.get(position);
                if (robotUserVo == null) {
                    return;
                }
                mListener.onItemClick(robotUserVo);
            }
        });
    }

    /**
     * Reports only the first entry whose serial number equals the current one ignoring case, e.g.
     * "ab12" matches "AB12"; with no match the Listener hears nothing. The adapter then gets the
     * full list and the serial number.
     */
    public void initRobotUserVoAdapter() {
        for (RobotUserVo robotUserVo : mRobotUserVoList) {
            if (robotUserVo.getSerialNumber().equalsIgnoreCase(mCurrentRobotSerialNumber)) {
                mListener.onInitRobotUserVoAdapterComplete(robotUserVo);
                break;
            }
        }
        mRobotUserVoAdapter = new RobotUserVoAdapter(mContext, mRobotUserVoList, mCurrentRobotSerialNumber);
        mLvRobotSerialNumber.setAdapter(mRobotUserVoAdapter);
    }

    public void show(DrawableTextView view) {
        this.mCurrentRobotSerialNumber = view.getText().toString();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measured without constraints, so the width and height are the label's natural size,
        // which the popup width and the header height then copy.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        this.setWidth(width);
        mTvHead.setHeight(height);
        // TOP|START with the label's screen coordinates puts the popup's top-left corner on the
        // label's top-left corner.
        this.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
        // Updated after showing, so the list redraws against the label's current serial number.
        mRobotUserVoAdapter.setCurrentSerialNumber(mCurrentRobotSerialNumber);
        mRobotUserVoAdapter.notifyDataSetChanged();
    }

    public interface Listener {
        void onInitRobotUserVoAdapterComplete(RobotUserVo robotUserVo);
        void onItemClick(RobotUserVo user);
    }
}
