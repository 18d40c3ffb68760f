// Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout 1.x), which no registry serves.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A 60dp high header whose text tells whether to keep pulling, to release, or that it is
 * refreshing.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void onPulling(float percent) {
        setText(percent >= 1 ? "Release to refresh" : "Pull down to refresh");
    }

    @Override
    public void onRefreshing() {
        setText("Refreshing...");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
