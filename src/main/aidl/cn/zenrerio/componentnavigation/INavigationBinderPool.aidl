package cn.zenrerio.componentnavigation;

/**
 * Binder pool of the navigation service: hands out the binder that serves a given binder code.
 */
interface INavigationBinderPool {
    IBinder queryBinder(int binderCode);
}
