// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x), which no registry serves.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh layout, as seen by header creators and refresh listeners.
 */
public interface RefreshLayout {

    /**
     * Colours of the header, as colour resource ids: the background first, then the text.
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
