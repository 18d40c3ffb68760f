// Stand-in for com.zhy.view.flowlayout.TagAdapter of the FlowLayout library, which no registry serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Holds the items of a {@link TagFlowLayout} and makes the view of each one.
 */
public abstract class TagAdapter<T> {

    final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
