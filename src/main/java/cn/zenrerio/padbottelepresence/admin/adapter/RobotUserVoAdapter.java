/*
 * Feeds a list of robot user records to a list view and shows each record's serial number in a
 * single text view. The row whose serial number matches the current one, compared without regard
 * to case, is drawn with blue text on a rounded white background. Every other row gets white text
 * on a plain background. Rows are recycled through a holder stored as the view's tag. A new value
 * from setCurrentSerialNumber only shows once rows are bound again, for example after
 * notifyDataSetChanged.
 */
package cn.zenrerio.padbottelepresence.admin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;

import java.util.ArrayList;
import java.util.List;

public class RobotUserVoAdapter extends BaseAdapter {

    private Context context;
    private List<RobotUserVo> mRobotUserVoList;
    /**
     * Serial number of the highlighted row. If it is null, equalsIgnoreCase returns false, so no
     * row is highlighted.
     */
    private String mCurrentSerialNumber;

    public RobotUserVoAdapter(Context context, List<RobotUserVo> robotUserVoList, String currentSerialNumber) {
        this.context = context;
        this.mRobotUserVoList = robotUserVoList;
        this.mCurrentSerialNumber = currentSerialNumber;
    }

    public void setCurrentSerialNumber(String currentSerialNumber) {
        this.mCurrentSerialNumber = currentSerialNumber;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return mRobotUserVoList != null?mRobotUserVoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mRobotUserVoList != null?mRobotUserVoList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating is needed only for a new row; a recycled row already carries its holder in
            // the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_local_control_serial_number, null);
            TextView tvSerialNumber = convertView.findViewById(R.id.tv_robot_serial_number);
            holder = new ViewHolder();
            // The holder is a list, and the serial number view sits at index 0, which is the index
            // read back below.
            holder.add(tvSerialNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextView textView = holder.get(0);
        RobotUserVo vo = mRobotUserVoList != null?mRobotUserVoList.get(position):null;
        if (vo != null) {
            String serialNumber = vo.getSerialNumber();
            textView.setText(serialNumber);
            // Both branches set the text colour and the background, so a recycled row that was
            // highlighted before is fully reset when it shows another record.
            if (serialNumber.equalsIgnoreCase(mCurrentSerialNumber)) {
                textView.setTextColor(context.getResources().getColor(R.color.font_blue));
                textView.setBackgroundResource(R.drawable.shape_rect_radius7_white80_fill);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackgroundColor(context.getResources().getColor(R.color.translate));
            }
        }
        return convertView;
    }


    /**
     * An ArrayList of text views used as the per-row holder, indexed by position of addition.
     */
    private class ViewHolder extends ArrayList<TextView> {

    }
}
