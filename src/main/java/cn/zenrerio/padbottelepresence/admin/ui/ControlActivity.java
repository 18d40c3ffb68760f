/*
 * Drives a robot's movement outside a call. Touches on the body and head pads arrive as order
 * strings, which are forwarded to the presenter addressed to the selected robot's node. The speed
 * buttons and the charge button send configuration orders only while the presenter does not report
 * the robot offline. The presenter reports back through refreshRobotConfigInfo and the
 * obstacle-tip methods. A configuration query runs from onResume until onPause. Choosing another
 * robot in the serial-number popup swaps mRobotUserVo, which every listener reads at the moment it
 * fires, and restarts the query for the new robot.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.graphics.PixelFormat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.constant.SerialPortConstants;
import cn.zenrerio.padbotlib.domain.RobotConfigVo;
import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.widget.DrawableTextView;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminConstants;
import cn.zenrerio.padbottelepresence.admin.constract.ControlConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.ControlSerialNumberPopup;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.presenter.ControlPresenter;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlDirectionView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlHeadView;
import cn.zenrerio.padbottelepresence.admin.widget.RobotControlPanelView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.List;

/**
 * 遥控：不在通话中时遥控机器人移动、调速和回充
 */
public class ControlActivity extends BaseMvpActivity<ControlPresenter> implements ControlConstract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_robot_serial_number)
    DrawableTextView tvRobotSerialNumber;
    @BindView(R.id.tv_robot_obstacle_tip)
    TextView tvRobotObstacleTip;
    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.view_control_robot_body)
    RobotControlPanelView mRobotControlPanelView;
    @BindView(R.id.view_control_robot_head)
    RobotControlHeadView mRobotControlHeadView;
    @BindView(R.id.view_control_direction)
    RobotControlDirectionView mRobotControlDirectionView;

    /**
     * The robot under control; its Easemob user name is the node every order goes to.
     */
    private RobotUserVo mRobotUserVo;
    /**
     * Built from the intent's robot list; its item taps switch the controlled robot.
     */
    private ControlSerialNumberPopup mControlSerialNumberPopup;
    /**
     * Last speed shown, whether it came from the intent, a config reply or a robot switch; it is
     * restored when a speed tap is refused.
     */
    private int mCurrentSpeed;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_control;
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // As in the call screen, the pads draw on top with transparent pixels showing the page.
        mRobotControlPanelView.setZOrderOnTop(true);
        mRobotControlPanelView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mRobotControlHeadView.setZOrderOnTop(true);
        mRobotControlHeadView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // onStartControl shows the offline toast at the start of a touch on the pad.
        mRobotControlPanelView.addRobotControlPanelListener(new RobotControlPanelView.RobotControlPanelListener() {
            @Override
            public void onSendControlMotionOrder(String order) {
                mPresenter.sentControlMotionOrder(order, mRobotUserVo.getEasemobUsername());
            }

            @Override
            public void onSendStopMotionOrder(String order) {
                mPresenter.sendStopMotionOrder(order, mRobotUserVo.getEasemobUsername());
            }

            @Override
            public void onControlDirectionUpdate(int direction) {
                // Only the body pad updates the direction indicator; the head pad has no such
                // callback.
                mRobotControlDirectionView.setDirection(direction);
            }

            @Override
            public void onStartControl() {
                checkRobotOnline();
            }

            @Override
            public void onStopControl() {

            }
        });
        // Uses the same routing as the body pad, so head orders reach whichever robot is selected
        // when they fire.
        mRobotControlHeadView.addRobotControlHeadListener(new RobotControlHeadView.RobotControlHeadListener() {
            @Override
            public void onSendControlMotionOrder(String order) {
                mPresenter.sentControlMotionOrder(order, mRobotUserVo.getEasemobUsername());
            }

            @Override
            public void onSendStopMotionOrder(String order) {
                mPresenter.sendStopMotionOrder(order, mRobotUserVo.getEasemobUsername());
            }

            @Override
            public void onStopControl() {

            }

            @Override
            public void onStartControl() {
                checkRobotOnline();
            }
        });
    }

    /**
     * The robot comes under the key RobotUserVo, and the robots to switch between under
     * "robotUserVoList".
     */
    @Override
    protected void initData() {
        super.initData();
        mRobotUserVo = getIntent().getParcelableExtra(RobotUserVo.class.getSimpleName());
        tvRobotSerialNumber.setText(mRobotUserVo.getSerialNumber());
        // Shows the speed the robot carried in the list until the first config reply replaces it.
        refreshRobotSpeedInfo(mRobotUserVo.getSpeed());
        initControlSerialNumberPopup(getIntent().getParcelableArrayListExtra("robotUserVoList"));
    }

    /**
     * The robot's configuration is queried only while this page is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startSendQueryRobotConfiOrderTimer(mRobotUserVo.getEasemobUsername());
    }

    @Override
    protected void onPause() {
        // Both presenter subscriptions are disposed before super.onPause, so no query or heartbeat
        // is sent while the page is hidden.
        mPresenter.disposeQueryRobotConfigDisposable();
        mPresenter.disposeSendMotionHeartBeatDisposable();
        super.onPause();
    }

    @OnClick({R.id.tv_robot_serial_number, R.id.rb_speed_1, R.id.rb_speed_2, R.id.rb_speed_3, R.id.rb_speed_4, R.id.tv_charge})
    public void onViewClicked(View view) {
        // The serial-number tap opens the robot picker below the text and skips the online check,
        // so the robot can be switched even while the current one is offline.
        if (view.getId() == R.id.tv_robot_serial_number) {
            mControlSerialNumberPopup.show(tvRobotSerialNumber);
            return;
        }
        // An order to a silent robot is not sent, and the speed shown goes back to the last one
        // it reported.
        if (!checkRobotOnline()) {
            // The tap has already checked the radio button, so the previous speed is put back.
            // Example: speed 2 is shown, 4 is tapped while offline, a toast appears and button 2
            // is checked again.
            refreshRobotSpeedInfo(mCurrentSpeed);
            return;
        }
        String nodeId = mRobotUserVo.getEasemobUsername();
        // When the robot is online, the tapped button stays checked until a later
        // refreshRobotSpeedInfo call from the presenter changes it.
        switch (view.getId()) {
            case R.id.rb_speed_1:
                mPresenter.sendConfigRobotSpeedOrder(TeleAdminConstants.ROBOT_SPEED_1, nodeId);
                break;
            case R.id.rb_speed_2:
                mPresenter.sendConfigRobotSpeedOrder(TeleAdminConstants.ROBOT_SPEED_2, nodeId);
                break;
            case R.id.rb_speed_3:
                mPresenter.sendConfigRobotSpeedOrder(TeleAdminConstants.ROBOT_SPEED_3, nodeId);
                break;
            case R.id.rb_speed_4:
                mPresenter.sendConfigRobotSpeedOrder(TeleAdminConstants.ROBOT_SPEED_4, nodeId);
                break;
            case R.id.tv_charge:
                mPresenter.sendConfigRobotChargeOrder(SerialPortConstants.ROBOT_BEGI_FINDING_CHARGE, nodeId);
                break;
        }
    }

    /**
     * Returns false, after showing a toast, when the presenter reports the robot as not online.
     */
    private boolean checkRobotOnline() {
        if (mPresenter.isRobotNotOnline()) {
            showToast(R.string.control_robot_not_online);
            return false;
        }
        return true;
    }

    @Override
    public void refreshRobotSpeedInfo(int currentSpeed) {
        // Stored before the switch, so an out-of-range value is kept too, and restoring it later
        // clears the buttons again.
        mCurrentSpeed = currentSpeed;
        switch (currentSpeed) {
            case 1:
                rgSpeed.check(R.id.rb_speed_1);
                break;
            case 2:
                rgSpeed.check(R.id.rb_speed_2);
                break;
            case 3:
                rgSpeed.check(R.id.rb_speed_3);
                break;
            case 4:
                rgSpeed.check(R.id.rb_speed_4);
                break;
            // Any value outside 1 to 4, for example 0, leaves no speed button checked.
            default:
                rgSpeed.clearCheck();
                break;
        }
    }

    @Override
    public void refreshRobotConfigInfo(RobotConfigVo robotConfigVo) {
        refreshRobotSpeedInfo(robotConfigVo.getSpeed());
        // Same rule as the call screen: only charge modes 1 and 3 offer the way back to the charger.
        boolean canFindCharge = robotConfigVo.getChargeMode() == 1 || robotConfigVo.getChargeMode() == 3;
        tvCharge.setVisibility(canFindCharge ? View.VISIBLE : View.GONE);
    }

    /**
     * Picking another robot moves every order and the configuration query to it.
     */
    @Override
    public void initControlSerialNumberPopup(List<RobotUserVo> robotUserVos) {
        // The current serial number is passed in together with the list to choose from.
        mControlSerialNumberPopup = new ControlSerialNumberPopup(this, mRobotUserVo.getSerialNumber(), robotUserVos, new ControlSerialNumberPopup.Listener() {
            @Override
            public void onInitRobotUserVoAdapterComplete(RobotUserVo robotUserVo) {

            }

            @Override
            public void onItemClick(RobotUserVo user) {
                // The switch runs in this order: stop the old robot's heartbeat, swap the target,
                // reset what the screen shows, then start the query for the new robot.
                mControlSerialNumberPopup.dismiss();
                mPresenter.disposeSendMotionHeartBeatDisposable();
                mRobotUserVo = user;
                tvRobotSerialNumber.setText(user.getSerialNumber());
                refreshRobotSpeedInfo(user.getSpeed());
                // Hidden until the new robot's configuration says whether it can find the charger.
                tvCharge.setVisibility(View.GONE);
                hideRobotObstacleTip();
                mPresenter.startSendQueryRobotConfiOrderTimer(user.getEasemobUsername());
            }
        });
    }

    @Override
    public void updateRobotObstacleTip(String remindMessage) {
        // Shown on each reminder from the presenter; the text replaces the previous one rather
        // than adding to it.
        tvRobotObstacleTip.setVisibility(View.VISIBLE);
        tvRobotObstacleTip.setText(remindMessage);
    }

    @Override
    public void hideRobotObstacleTip() {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not jump when the
        // tip shows.
        tvRobotObstacleTip.setVisibility(View.INVISIBLE);
    }
}
