/*
 * Binder ids for NavigationBinderManager.getBinder; -1 denotes no binder.
 */
package cn.zenrerio.navigationlib.constants;

/**
 * @Description: Binder类型常量
 */

public class NavigateConstants {

    public static final int BINDER_NAVIGATION = 0;       // navigationBinder
    public static final int BINDER_NONE = -1;            // 空的binder
}
