// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x), which no registry serves.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while it is pulled down or refreshing. Implementations are
 * Views; the layout adds them as its first child.
 */
public interface RefreshHeader {

    /**
     * The content is pulled down by percent of the header height (1 or more: far enough to
     * refresh on release).
     */
    void onPulling(float percent);

    void onRefreshing();

    /**
     * Colour values, the background first, then the text.
     */
    void setPrimaryColors(int... colors);
}
