// Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library, which no registry serves.
package com.hjq.bar;

import android.view.View;

/**
 * Told which part of a {@link TitleBar} was clicked.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
