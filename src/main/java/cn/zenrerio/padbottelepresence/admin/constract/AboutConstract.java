/*
 * Pairs a presenter and view for an app update flow: the presenter exposes checkUpdate, and the
 * view receives the outcome flag, dialog data, progress and an install path.
 */
package cn.zenrerio.padbottelepresence.admin.constract;

import cn.zenrerio.padbotlib.domain.VersionUpdateResult;
import cn.zenrerio.padbotlib.framework.presenter.IBasePresenter;
import cn.zenrerio.padbotlib.framework.view.IBaseView;

public class AboutConstract {
	
	public interface Presenter extends IBasePresenter<View> {
		
		void checkUpdate();
		
	}
	
	public interface View extends IBaseView {
		
		/**
		 * Receives the boolean outcome the presenter reports after checkUpdate.
		 */
		void updateResult(boolean newVersionIsUpdate);
		
		void showUpdateDialog(VersionUpdateResult versionUpdateResult);

		void updateProgress(int progress);
		
		void forwordInstallApkActivity(String versionUpdatePath);

	}

}
