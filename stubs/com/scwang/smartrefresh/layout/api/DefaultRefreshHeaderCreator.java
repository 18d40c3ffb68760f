// Stand-in for com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator (SmartRefreshLayout 1.x), which no registry serves.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of every SmartRefreshLayout created after it is set.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
