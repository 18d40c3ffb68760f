/*
 * Adds no members of its own; all behavior is inherited from HeadPortrailEditPresenter bound to
 * PersonalCenterConstract.View, and Dagger builds it through the empty @Inject constructor.
 */
package cn.zenrerio.padbottelepresence.admin.presenter;

import cn.zenrerio.padbottelepresence.admin.constract.PersonalCenterConstract;

import javax.inject.Inject;

public class PersonalCenterPresenter extends HeadPortrailEditPresenter<PersonalCenterConstract.View> implements PersonalCenterConstract.Presenter {

    @Inject
    public PersonalCenterPresenter() {

    }


}
