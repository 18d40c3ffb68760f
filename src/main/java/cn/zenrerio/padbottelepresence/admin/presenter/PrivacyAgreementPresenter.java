/*
 * Adds no logic beyond BasePresenter bound to PrivacyAgreementConstract.View, and Dagger builds it
 * through the empty @Inject constructor.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbotlib.framework.presenter.BasePresenter;
import cn.zenrerio.padbottelepresence.admin.constract.PrivacyAgreementConstract;

import javax.inject.Inject;

public class PrivacyAgreementPresenter extends BasePresenter<PrivacyAgreementConstract.View> implements PrivacyAgreementConstract.Presenter {
    @Inject
    public PrivacyAgreementPresenter() {

    }

}
