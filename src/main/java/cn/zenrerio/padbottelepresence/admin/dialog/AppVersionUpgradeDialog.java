/*
 * Dialog that shows the newest app version and its update notes from a VersionUpdateResult, and
 * lets the user accept or decline. Confirming posts an OnUpgradeEvent through EventManager, and
 * both buttons close the dialog.
 */
package cn.zenrerio.padbottelepresence.admin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.event.OnUpgradeEvent;

public class AppVersionUpgradeDialog extends BaseDialog {

    private VersionUpdateResult versionUpdateResult;

    @BindView(R.id.tv_newest_version_value)
    TextView mTvNewestVersionValue;
    @BindView(R.id.tv_update_content_value)
    TextView mTvUpdateContentValue;

    public AppVersionUpgradeDialog(Context context, VersionUpdateResult versionUpdateResult) {
        super(context);
        this.versionUpdateResult = versionUpdateResult;
    }

    @Override
    public void initData() {
        // Needs the ButterKnife fields already bound and a non-null result passed to the
        // constructor, since both are read here without checks.
        mTvNewestVersionValue.setText(versionUpdateResult.getVersion());
        mTvUpdateContentValue.setText(versionUpdateResult.getContent());
    }

    @OnClick({R.id.dialog_tv_cancel, R.id.dialog_tv_confirm})
    public void onClick(View view) {
       // Only confirm posts the event; cancel skips it and just reaches dismiss.
       if (view.getId() == R.id.dialog_tv_confirm) {
           EventManager.post(new OnUpgradeEvent());
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_version_upgrade;
    }
}
