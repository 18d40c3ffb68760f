/*
 * Lazily created singleton that keeps a stack of live Activities. BaseActivity pushes each screen
 * in onCreate and removes it in onDestroy. The stack lets callers find the top or previous screen,
 * finish screens by instance or by class, unwind to a given screen, or finish everything on exit.
 * The stack is created along with the instance inside getInstance. Finishing goes through
 * finishActivity(Activity), which removes the entry before calling finish, so the later
 * removeActivity call from onDestroy finds nothing left to remove.
 */
package cn.zenrerio.padbotlib.framework.activity;

import android.app.Activity;
import android.content.Context;

import cn.zenrerio.padbotlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityManager {

    /**
     * volatile so the double-checked lock in getInstance cannot publish a partly built instance to
     * another thread.
     */
    private static volatile ActivityManager sInstance = null;

    /**
     * Ordered from oldest to newest; the last element is the most recently added Activity.
     */
    private static Stack<Activity> activityStack;

    private ActivityManager() {
    }

    // 注意双重校验锁的写法
    public static ActivityManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from both creating an instance and replacing the stack.
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                    activityStack = new Stack<>();
                }
            }
        }
        return sInstance;
    }

    /**
     * 将Activity压入Activity栈
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // Creates the stack again if it is absent. Duplicates are not checked, so adding the same
        // Activity twice stores it twice.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activty
     *
     * @return
     */
    public Activity getCurrentActivity() {
        Activity activity = null;
        // lastElement throws on an empty stack, and the catch turns that case into a null return.
        try {
            activity = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * 获取前一个Activty
     *
     * @return
     */
    public Activity getPreActivity() {
        // Picks the entry just below the top. With fewer than two entries the index is negative,
        // for example size 1 gives -1, and null is returned.
        int index = activityStack.size() - 2;
        if (index < 0) {
            return null;
        }
        Activity activity = activityStack.get(index);
        return activity;
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        // lastElement throws NoSuchElementException when the stack is empty; there is no guard
        // here, unlike getCurrentActivity.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first matching entry. finish then starts teardown, and
            // the onDestroy call to removeActivity finds nothing left.
            activityStack.remove(activity);
            activity.finish();
        }
    }


    /**
     * 结束指定的Activity, 用于onDestroy中调用
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        // Only drops the entry and does not call finish, because the caller is already being
        // destroyed.
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        try {
            // Iterates over a copy because finishActivity removes from activityStack; iterating
            // the stack itself while removing would throw ConcurrentModificationException.
            for (Activity activity : new ArrayList<>(activityStack)) {
                // Exact class match only; subclasses of cls are left open.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Calls finish without removing entries, so the indices stay valid during the loop; the
        // stack is then cleared in one step.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                LogUtil.d("finish activity" + activityStack.get(i));
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
        LogUtil.d("finish all activity done");
    }


    /**
     * 打印所有activity
     */
    public void printAllActivityInfo() {
        LogUtil.e("ActivityManager", "printAllActivityInfo-----------");
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                LogUtil.d("ActivityManager", "activity name=" + activityStack.get(i).getClass().getSimpleName() + "-" + Integer.toHexString(activityStack.get(i).hashCode()) + "---index=" + i);
            }
        }
    }

    /**
     * 返回至指定的Activity
     *
     * @param cls
     */
    public void returnToActivity(Class<?> cls) {
        // Finishes from the top down until the top Activity is exactly cls. Each pass removes one
        // entry, so if nothing matches, every Activity is finished and the loop ends on an empty
        // stack.
        while (activityStack.size() != 0) {
            // 获取栈顶的Activity但并不出栈
            if (activityStack.peek().getClass() != cls) {
                finishActivity(activityStack.peek());
            } else {
                break;
            }
        }
    }

    /**
     * 判断该activity是否打开
     *
     * @param cls
     * @return
     */
    public boolean isOpenActivity(Class<?> cls) {
        if (activityStack != null) {
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                // Compares Class objects by identity, so only an exact class counts. A null stack
                // or no match returns false.
                if (activityStack.get(i) != null && cls == activityStack.get(i).getClass()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 退出应用 清理内存
     *
     * @param context     Context
     * @param isBackstage 是否后台运行
     */
    public void AppExit(Context context, Boolean isBackstage) {
        // Finishes every tracked Activity, then asks the system ActivityManager to restart the
        // package. Any failure is swallowed, but the finally block still runs, so the process
        // exits with status 0 unless isBackstage is true.
        try {
            finishAllActivity();
            android.app.ActivityManager activityMgr = (android.app.ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
        } catch (Exception e) {
        } finally {
            if (!isBackstage) {
                System.exit(0);
            }
        }
    }
}
