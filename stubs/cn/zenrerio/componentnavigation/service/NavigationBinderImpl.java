/*
 * Stand-in for the navigation binder of the robot's navigation service (see
 * NavigationBinderPoolService). It simulates a robot on one map instead of driving a real one.
 */
package cn.zenrerio.componentnavigation.service;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import cn.zenrerio.componentnavigation.INavigationBinder;
import cn.zenrerio.componentnavigation.domain.CruiseStatus;
import cn.zenrerio.componentnavigation.domain.IndoorMapVo;
import cn.zenrerio.componentnavigation.domain.IndoorMapVoListResult;
import cn.zenrerio.componentnavigation.domain.LocateStatus;
import cn.zenrerio.componentnavigation.domain.MoveStatus;
import cn.zenrerio.componentnavigation.domain.OnMoveStatusChangedEvent;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVo;
import cn.zenrerio.componentnavigation.domain.RobotCruisePathVoListResult;
import cn.zenrerio.componentnavigation.domain.RobotTargetPointVo;
import cn.zenrerio.componentnavigation.listener.INavigationBinderListener;
import cn.zenrerio.navigationlib.constants.ReturnCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One map of 400 x 300 grid cells (0.05 m each) with three target points and a charging pile. The
 * robot starts docked at the pile and drives in a straight line at 1 m/s. Listener callbacks are
 * posted on the main looper.
 */
public class NavigationBinderImpl extends INavigationBinder.Stub {

    private static final long STEP_INTERVAL = 500;
    private static final int STEP_DISTANCE = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RemoteCallbackList<INavigationBinderListener> mListeners = new RemoteCallbackList<INavigationBinderListener>();
    private final IndoorMapVo mMap = new IndoorMapVo();
    private final List<RobotTargetPointVo> mTargetPoints = Arrays.asList(
            new RobotTargetPointVo("Reception", 60, 50),
            new RobotTargetPointVo("Meeting Room", 300, 220),
            new RobotTargetPointVo("Office", 340, 80));
    private final RobotTargetPointVo mChargePoint = new RobotTargetPointVo("Charging Pile", 20, 20);

    private LocateStatus mLocateStatus = LocateStatus.NORMAL;
    private MoveStatus mMoveStatus = MoveStatus.STOP;
    private int mX = mChargePoint.getCoordinateX();
    private int mY = mChargePoint.getCoordinateY();
    private int mAngle;
    /** Null while driving to a bare coordinate. */
    private RobotTargetPointVo mTargetPoint;
    private int mTargetX;
    private int mTargetY;
    /** The heading to turn to on arrival, null to keep the heading of travel. */
    private Integer mTargetTheta;
    private boolean mReturnPathData;

    /**
     * One step towards the target per STEP_INTERVAL, ARRIVED once within a step of it.
     */
    private final Runnable mMoveStep = new Runnable() {
        @Override
        public void run() {
            int dx = mTargetX - mX;
            int dy = mTargetY - mY;
            double distance = Math.hypot(dx, dy);
            if (distance <= STEP_DISTANCE) {
                mX = mTargetX;
                mY = mTargetY;
                if (mTargetTheta != null) {
                    mAngle = mTargetTheta;
                }
                changeMoveStatus(MoveStatus.ARRIVED);
                return;
            }
            mX += (int) Math.round(dx * STEP_DISTANCE / distance);
            mY += (int) Math.round(dy * STEP_DISTANCE / distance);
            mAngle = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
            if (mMoveStatus != MoveStatus.MOVING) {
                changeMoveStatus(MoveStatus.MOVING);
            }
            mHandler.postDelayed(this, STEP_INTERVAL);
        }
    };

    public NavigationBinderImpl() {
        mMap.setId("1");
        mMap.setMapName("Floor 1");
        mMap.setWidth(400);
        mMap.setHeight(300);
        mMap.setResolution(0.05);
        mMap.setDefaultUse(true);
    }

    @Override
    public IndoorMapVoListResult getMapAndTargetPointInfo() {
        IndoorMapVoListResult result = new IndoorMapVoListResult(ReturnCode.SUCCESS);
        result.setMapVoList(Arrays.asList(mMap));
        result.setTargetPointVoList(new ArrayList<RobotTargetPointVo>(mTargetPoints));
        return result;
    }

    /**
     * This map has no cruise paths.
     */
    @Override
    public RobotCruisePathVoListResult getCurrentMapPathInfo() {
        RobotCruisePathVoListResult result = new RobotCruisePathVoListResult(ReturnCode.SUCCESS);
        result.setPathVoList(new ArrayList<RobotCruisePathVo>());
        return result;
    }

    @Override
    public void addNavigateListener(INavigationBinderListener listener) {
        mListeners.register(listener);
    }

    @Override
    public void removeNavigateListener(INavigationBinderListener listener) {
        mListeners.unregister(listener);
    }

    @Override
    public LocateStatus getLocateStatus() {
        return mLocateStatus;
    }

    @Override
    public MoveStatus getMoveStatus() {
        return mMoveStatus;
    }

    @Override
    public CruiseStatus getCruiseStatus() {
        return CruiseStatus.STOP;
    }

    @Override
    public RobotTargetPointVo getNearestTargetPoint(List<RobotTargetPointVo> xys) {
        RobotTargetPointVo nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (RobotTargetPointVo point : xys) {
            double distance = Math.hypot(point.getCoordinateX() - mX, point.getCoordinateY() - mY);
            if (distance < nearestDistance) {
                nearest = point;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    /**
     * The simulated robot always knows where it is, so relocating goes LOCATING and back to NORMAL.
     */
    @Override
    public void autoRelocate() {
        changeLocateStatus(LocateStatus.LOCATING);
        changeLocateStatus(LocateStatus.NORMAL);
    }

    /**
     * Only a cruise waits at target points, and this map has no cruise paths.
     */
    @Override
    public void isMandateTargetPointWaitingTime(boolean isMandateTargetPointWaitingTime) {
    }

    @Override
    public void isReturnPathData(boolean isPathData) {
        mReturnPathData = isPathData;
    }

    @Override
    public void startNavigateToTargetCoordinate(int targetX, int targetY, int targetTheta) {
        startMoving(null, targetX, targetY, targetTheta);
    }

    @Override
    public void startNavigateToTargetPoint(RobotTargetPointVo robotTargetPointVo) {
        startMoving(robotTargetPointVo, robotTargetPointVo.getCoordinateX(), robotTargetPointVo.getCoordinateY(), null);
    }

    @Override
    public int startNavigateToTargetPointByName(String pointName) {
        if (pointName == null || pointName.isEmpty()) {
            return ReturnCode.ERROR_PARAMETER_NULL;
        }
        for (RobotTargetPointVo point : mTargetPoints) {
            if (point.getName().equals(pointName)) {
                startNavigateToTargetPoint(point);
                return ReturnCode.SUCCESS;
            }
        }
        return ReturnCode.ERROR_PARAMETER_INVALID;
    }

    @Override
    public void startNavigateToCharge() {
        startNavigateToTargetPoint(mChargePoint);
    }

    /**
     * The point after the last target in the list order, or the first one.
     */
    @Override
    public void startNavigateToNextTargetPoint() {
        int next = (mTargetPoints.indexOf(mTargetPoint) + 1) % mTargetPoints.size();
        startNavigateToTargetPoint(mTargetPoints.get(next));
    }

    @Override
    public void stopNavigate() {
        mHandler.removeCallbacks(mMoveStep);
        changeMoveStatus(MoveStatus.STOP);
    }

    @Override
    public void pauseNavigate() {
        if (mMoveStatus == MoveStatus.NEW_TARGET || mMoveStatus == MoveStatus.MOVING) {
            mHandler.removeCallbacks(mMoveStep);
            changeMoveStatus(MoveStatus.PAUSE);
        }
    }

    @Override
    public void resumeNavigate() {
        if (mMoveStatus == MoveStatus.PAUSE) {
            mHandler.postDelayed(mMoveStep, STEP_INTERVAL);
        }
    }

    @Override
    public int startCruise(int pathId) {
        return ReturnCode.ERROR_PARAMETER_INVALID;
    }

    @Override
    public int startCruiseByPathId(String mapId, int pathId) {
        return ReturnCode.ERROR_PARAMETER_INVALID;
    }

    @Override
    public int startCyclingCruise() {
        return ReturnCode.ERROR_GET_INFO;
    }

    @Override
    public int startCyclingCruiseByPathId(String mapId) {
        return ReturnCode.ERROR_GET_INFO;
    }

    /**
     * The cruise button and the display orientation belong to the navigation app's own screen,
     * which this stand-in does not have.
     */
    @Override
    public void isShowCruiseButton(boolean isShow) {
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
    }

    private void startMoving(RobotTargetPointVo targetPoint, int targetX, int targetY, Integer targetTheta) {
        mHandler.removeCallbacks(mMoveStep);
        mTargetPoint = targetPoint;
        mTargetX = targetX;
        mTargetY = targetY;
        mTargetTheta = targetTheta;
        changeMoveStatus(MoveStatus.NEW_TARGET);
        if (mReturnPathData) {
            final Point[] path = {new Point(mX, mY), new Point(targetX, targetY)};
            broadcast(new Callback() {
                @Override
                public void call(INavigationBinderListener listener) throws RemoteException {
                    listener.onReceivedPathData(path);
                }
            });
        }
        mHandler.postDelayed(mMoveStep, STEP_INTERVAL);
    }

    private void changeMoveStatus(MoveStatus moveStatus) {
        mMoveStatus = moveStatus;
        final OnMoveStatusChangedEvent event = new OnMoveStatusChangedEvent(moveStatus, mX, mY, mAngle, mTargetPoint);
        broadcast(new Callback() {
            @Override
            public void call(INavigationBinderListener listener) throws RemoteException {
                listener.onMoveStatusChanged(event);
            }
        });
    }

    private void changeLocateStatus(final LocateStatus locateStatus) {
        mLocateStatus = locateStatus;
        broadcast(new Callback() {
            @Override
            public void call(INavigationBinderListener listener) throws RemoteException {
                listener.onLocateStatusChanged(locateStatus);
            }
        });
    }

    private interface Callback {
        void call(INavigationBinderListener listener) throws RemoteException;
    }

    /**
     * Posts the callback to every registered listener on the main looper.
     */
    private void broadcast(final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int count = mListeners.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        callback.call(mListeners.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                mListeners.finishBroadcast();
            }
        });
    }
}
