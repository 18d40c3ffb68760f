/*
 * Lets the user create a video invitation for the robot user passed in the intent, by choosing a
 * time limit mode, a start and end time, a usage count, a name and a note. The three time limit
 * modes rewrite one shared state: the start and end strings in DATE_TIME_FORMAT, and the current
 * mode number. The pickers and validators read and update that state, and saveInvitation sends it
 * to the presenter. The usage count arrives through an EventBus event rather than a return value.
 * The presenter calls back goInvitationShareActivity or closeActivity through the view contract.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.dialog.BaseDialog;
import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.framework.filter.EditViewLengthInputFilter;
import cn.zenrerio.padbotlib.utils.DateUtil;
import cn.zenrerio.padbotlib.utils.DisplayUtil;
import cn.zenrerio.padbotlib.utils.LocalUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.CreateVideoInvitationConstract;
import cn.zenrerio.padbottelepresence.admin.dialog.InvitationCountDialog;
import cn.zenrerio.padbottelepresence.admin.domain.RobotUserVo;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteVo;
import cn.zenrerio.padbottelepresence.admin.event.OnConfirmInvitationCountEvent;
import cn.zenrerio.padbottelepresence.admin.presenter.CreateVideoInvitationPresenter;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的描述：创建视频邀请
 */
public class CreateVideoInvitationActivity extends BaseLoadActivity<CreateVideoInvitationPresenter>
        implements CreateVideoInvitationConstract.View {

    /**
     * Storage and parse format for both selected times; the validators parse it and the presenter
     * receives strings in it.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * Used for display only, chosen instead of the plain formats when the system language is
     * Chinese.
     */
    private static final String DATE_FORMAT_ZH = "yyyy年MM月dd日";
    private static final String DATE_TIME_FORMAT_ZH = "yyyy年MM月dd日 HH:mm";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.rg_limit_time)
    RadioGroup rgLimitTime;

    @BindView(R.id.layout_invitation_end_time)
    ConstraintLayout mLayoutInvitationEndTime;

    @BindView(R.id.layout_invitation_limit_time)
    LinearLayout mLayoutInvitationLimitTime;

    @BindView(R.id.et_invitation_name)
    EditText etInvitationName;

    @BindView(R.id.et_invitation_note)
    EditText etInvitationNote;

    @BindView(R.id.tv_invitation_limit_count_value)
    TextView tvInvitationLimitCountValue;

    @BindView(R.id.tv_invitation_start_date_value)
    TextView tvInvitationStartDateValue;

    @BindView(R.id.tv_invitation_start_time_value)
    TextView tvInvitationStartTimeValue;

    @BindView(R.id.tv_invitation_end_time)
    TextView mTvInvitationEndTime;

    @BindView(R.id.tv_invitation_end_date_value)
    TextView tvInvitationEndDateValue;

    @BindView(R.id.tv_invitation_end_time_value)
    TextView tvInvitationEndTimeValue;

    @BindView(R.id.iv_end_date_arrow)
    ImageView mIvEndDateArrow;

    /**
     * Start and end as DATE_TIME_FORMAT strings; the end is null in the permanent mode, so
     * anything parsing it must expect that.
     */
    private String currentSelectStartDateTime;
    private String currentSelectEndDateTime;
    /**
     * Defaults sent if the count dialog is never confirmed; onEvent replaces both together.
     */
    private int countType = 1;
    private String countText = "1";
    /**
     * Only mode 1 makes the validators compare the end with the start, and only mode 0 makes the
     * start picker move the end along with the start.
     */
    private int currentCheckedDateType = 0;  //0：单天，1：自定义，2：永久
    private RobotUserVo robotUserVo;
    /**
     * Reassigned each time getDateTimePicker builds a picker, and read by that picker's wheel
     * listener.
     */
    private String titleDateFormat = null;
    private BaseDialog useCountDialog;
    /**
     * Null until initData runs, so initData sets it before the first mode method, which formats
     * with it.
     */
    private String mStartAndEndDateFormat = null;


    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_create_video_invitation;
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_create_video_invitation;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the left button acts, closing the screen; the title and right clicks do nothing.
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

        //根据系统语言调整时限布局的方向
        if (LocalUtil.isSystemLanguageChinese()) {
            mLayoutInvitationLimitTime.setOrientation(LinearLayout.HORIZONTAL);
            rgLimitTime.setGravity(Gravity.RIGHT);
        } else {
            mLayoutInvitationLimitTime.setOrientation(LinearLayout.VERTICAL);
            rgLimitTime.setGravity(Gravity.LEFT);
        }

        // Limits of 40 for the name and 200 for the note; how length is counted is up to
        // EditViewLengthInputFilter.
        etInvitationName.setFilters(new InputFilter[]{new EditViewLengthInputFilter(40)});
        etInvitationNote.setFilters(new InputFilter[]{new EditViewLengthInputFilter(200)});
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is keyed by the class's simple name; saveInvitation dereferences robotUserVo,
        // so the caller must supply it.
        robotUserVo = getIntent().getParcelableExtra(RobotUserVo.class.getSimpleName());
        if(LocalUtil.isSystemLanguageChinese()) {
            mStartAndEndDateFormat = DATE_FORMAT_ZH;
        }else {
            mStartAndEndDateFormat = DATE_FORMAT_DEFAULT;
        }
        // Starts in single-day mode, so the time state is filled before any click can read it.
        initDataWhenLimitTimeOneDay();
    }

    /**
     * A single handler for all clickable rows and radio buttons; choosing a radio button resets
     * the start to now, whatever was picked before.
     */
    @OnClick({R.id.layout_invitation_end_time, R.id.layout_invitation_limit_count, R.id.layout_invitation_start_time, R.id.btn_create_invitation, R.id.rb_limit_time_forever, R.id.rb_limit_time_one_day,R.id.rb_limit_time_define_myself})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_invitation_end_time:
                invitationEndTimePicker();
                break;
            case R.id.layout_invitation_start_time://点击了开始时间箭头
                invitationStartTimePicker();
                break;
            case R.id.layout_invitation_limit_count:
                showFillInvitationCountDialog();
                break;
            case R.id.btn_create_invitation:
                saveInvitation();
                break;
            case R.id.rb_limit_time_forever:    //永久
                initDataWhenLimitTimeForever();
                break;
            case R.id.rb_limit_time_one_day:    //单天
                initDataWhenLimitTimeOneDay();
                break;
            case R.id.rb_limit_time_define_myself:  //自定义
                initDataWhenLimitTimeDefineMyself();
                break;
            default:
                break;
        }
    }

    /**
     * 选择时限 -- 单天
     */
    private void initDataWhenLimitTimeOneDay() {
        // In single-day mode the end row is disabled and shown in the invalid colour, because the
        // end always follows the start by one day.
        mLayoutInvitationEndTime.setEnabled(false);
        currentCheckedDateType = 0;
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // The Calendar rolls over past month end, so the last day of a month gives the first of
        // the next. Example: a start of 14:30 gives an end of 14:30 on the next day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        currentSelectStartDateTime = DateUtil.dateToString(now, DATE_TIME_FORMAT);
        currentSelectEndDateTime = DateUtil.dateToString(calendar.getTime(), DATE_TIME_FORMAT);
        tvInvitationStartDateValue.setText(DateUtil.dateToString(now, mStartAndEndDateFormat));
        tvInvitationStartTimeValue.setText(DateUtil.dateToString(now, TIME_FORMAT));
        tvInvitationEndDateValue.setText(DateUtil.dateToString(calendar.getTime(), mStartAndEndDateFormat));
        tvInvitationEndTimeValue.setText(DateUtil.dateToString(calendar.getTime(), TIME_FORMAT));
        mTvInvitationEndTime.setTextColor(getResources().getColor(R.color.invalid_font));
        tvInvitationEndDateValue.setTextColor(getResources().getColor(R.color.invalid_font));
        tvInvitationEndTimeValue.setTextColor(getResources().getColor(R.color.invalid_font));
        mIvEndDateArrow.setVisibility(View.GONE);
    }

    /**
     * 选择时限 -- 自定义
     */
    private void initDataWhenLimitTimeDefineMyself(){
        // Same defaults as single-day mode, but the end row is enabled, black and shows its arrow
        // so the end picker can be opened.
        mLayoutInvitationEndTime.setEnabled(true);
        currentCheckedDateType = 1;
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        currentSelectStartDateTime = DateUtil.dateToString(now, DATE_TIME_FORMAT);
        currentSelectEndDateTime = DateUtil.dateToString(calendar.getTime(), DATE_TIME_FORMAT);
        tvInvitationStartDateValue.setText(DateUtil.dateToString(now, mStartAndEndDateFormat));
        tvInvitationStartTimeValue.setText(DateUtil.dateToString(now, TIME_FORMAT));
        tvInvitationEndDateValue.setText(DateUtil.dateToString(calendar.getTime(), mStartAndEndDateFormat));
        tvInvitationEndTimeValue.setText(DateUtil.dateToString(calendar.getTime(), TIME_FORMAT));
        mTvInvitationEndTime.setTextColor(getResources().getColor(R.color.black));
        tvInvitationEndDateValue.setTextColor(getResources().getColor(R.color.black));
        tvInvitationEndTimeValue.setTextColor(getResources().getColor(R.color.black));
        mIvEndDateArrow.setVisibility(View.VISIBLE);
    }

    /**
     * 选择时限 -- 永久
     */
    private void initDataWhenLimitTimeForever(){
        mLayoutInvitationEndTime.setEnabled(false);
        currentCheckedDateType = 2;
        Date now = new Date();
        currentSelectStartDateTime = DateUtil.dateToString(now, DATE_TIME_FORMAT);
        // Permanent mode has no end: the null value is sent on save, and "---" is shown in place
        // of the date.
        currentSelectEndDateTime = null;
        tvInvitationStartDateValue.setText(DateUtil.dateToString(now, mStartAndEndDateFormat));
        tvInvitationStartTimeValue.setText(DateUtil.dateToString(now, TIME_FORMAT));
        tvInvitationEndDateValue.setText("---");
        tvInvitationEndTimeValue.setText("");
        mTvInvitationEndTime.setTextColor(getResources().getColor(R.color.invalid_font));
        tvInvitationEndDateValue.setTextColor(getResources().getColor(R.color.invalid_font));
        tvInvitationEndTimeValue.setTextColor(getResources().getColor(R.color.invalid_font));
        mIvEndDateArrow.setVisibility(View.GONE);
    }

    /**
     * 创建邀请
     */
    private void saveInvitation() {
        // The limit type comes from the tag on the checked radio button. Every button in the group
        // needs an integer tag, and a button must be checked.
        int checkedRadioButtonId = rgLimitTime.getCheckedRadioButtonId();
        RadioButton rb = findViewById(checkedRadioButtonId);
        int limitType = Integer.valueOf(rb.getTag().toString());
        // Times are passed as the stored strings, without further checks here. The pickers'
        // validators are the only place the times are checked.
        mPresenter.saveVideoInvite(robotUserVo.getRobotUserName(), robotUserVo.getEndTime(),
                etInvitationName.getText().toString(), etInvitationNote.getText().toString(),
                currentSelectStartDateTime, currentSelectEndDateTime, countText, limitType, countType);
    }

    /**
     * 使用数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnConfirmInvitationCountEvent event) {
        // Stores both values so the next dialog opens with them and saveInvitation sends them;
        // runs on the main thread because it updates a TextView.
        countType = event.getCountType();
        countText = event.getCountText();
        tvInvitationLimitCountValue.setText(countText);
    }

    /**
     * 弹出输入用户数量的弹框
     */
    private void showFillInvitationCountDialog() {
        // Seeds the dialog with the current count values. The dialog reports back only through
        // OnConfirmInvitationCountEvent, at 0.9 of the screen width.
        useCountDialog = new InvitationCountDialog(this, countType, countText).widthScale(0.9f);
        useCountDialog.show();
    }

    /**
     * 选择开始时间
     */
    private void invitationStartTimePicker() {
        // If parsing fails, the catch leaves the calendar at the current time, so the picker still
        // opens.
        Calendar calendar = Calendar.getInstance();
        try {
            Date startDate = DateUtil.stringToDate(currentSelectStartDateTime, DATE_TIME_FORMAT);
            calendar.setTime(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, but the picker expects 1 to 12, so 2 becomes 3 for March.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        DateTimePicker picker = getDateTimePicker(calendar.getTime());
        picker.setSelectedItem(currentYear, currentMonth, currentDay, currentHour, currentMinute);

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_date_time_footer_view, null);
        picker.setFooterView(footerView);

        TextView confirm = footerView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built in year-month-day hour:minute order, to match DATE_TIME_FORMAT for the
                // validators and for later parsing.
                String dateTime = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute();
                // The validator has already shown a toast; returning keeps the picker open so the
                // user can correct the choice.
                if (!isStartDateTimeValid(dateTime, currentSelectEndDateTime)) {
                    return;
                }
                String beforeLanguageFormat = LocalUtil.isSystemLanguageChinese() ? (picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay()+"日") : (picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                tvInvitationStartDateValue.setText(beforeLanguageFormat);
                tvInvitationStartTimeValue.setText(picker.getSelectedHour() + ":" + picker.getSelectedMinute());
                currentSelectStartDateTime = dateTime;
                // In single-day mode the end is re-derived as the new start plus one day, reusing
                // the outer calendar. This keeps the disabled end row consistent.
                if (currentCheckedDateType == 0) {
                    try {
                        Date startDate = DateUtil.stringToDate(dateTime, DATE_TIME_FORMAT);
                        calendar.setTime(startDate);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvInvitationEndDateValue.setText(DateUtil.dateToString(calendar.getTime(), mStartAndEndDateFormat));
                    tvInvitationEndTimeValue.setText(DateUtil.dateToString(calendar.getTime(), TIME_FORMAT));
                    currentSelectEndDateTime = DateUtil.dateToString(calendar.getTime(), DATE_TIME_FORMAT);
                }
                // The picker closes only after a valid selection has been stored.
                picker.dismiss();
            }
        });

        picker.show();
    }

    /**
     * 时间选择器
     */
    private DateTimePicker getDateTimePicker(Date date) {

        // The wheels cover 2000 to 2099 and every minute of the day.
        final DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2000, 1, 1);
        picker.setDateRangeEnd(2099, 11, 11);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        // The picker takes a third of the screen height.
        picker.setHeight(DisplayUtil.getScreenHeight(this) / 3);
        picker.setTextSize(25);
        picker.setTitleTextSize(27);
        picker.setCancelTextSize(27);
        picker.setSubmitTextSize(27);
        picker.setTextColor(getResources().getColor(R.color.black));
        picker.setTitleTextColor(getResources().getColor(R.color.font_blue));
        picker.setLabelTextColor(getResources().getColor(R.color.black));
        picker.setDividerColor(getResources().getColor(R.color.divider_dark_gray));
        picker.setTopLineColor(getResources().getColor(R.color.divider_dark_gray));
        picker.setCancelTextColor(getResources().getColor(R.color.font_blue));
        picker.setSubmitTextColor(getResources().getColor(R.color.font_blue));
        picker.setLabel(getString(R.string.time_format_year), getString(R.string.time_format_month),
                getString(R.string.time_format_day), ":", "");
        picker.setCycleDisable(false);

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_date_time_header_view, null);
        picker.setHeaderView(headerView);
        // The header shows the date under the wheels as they move, using its own Calendar. The
        // confirm handlers read the picker's getters instead.
        final TextView selectDateTimeTextView = headerView.findViewById(R.id.tv_select_date_time);
        if(LocalUtil.isSystemLanguageChinese()){
            titleDateFormat = DATE_TIME_FORMAT_ZH;
        }else {
            titleDateFormat = DATE_TIME_FORMAT;
        }
        selectDateTimeTextView.setText(DateUtil.dateToString(date, titleDateFormat));
        // Starts at the date passed in, so the header matches the wheels before any scrolling.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        picker.setOnWheelListener(new DateTimePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                calendar.set(Calendar.YEAR, Integer.valueOf(year));
                selectDateTimeTextView.setText(DateUtil.dateToString(calendar.getTime(), titleDateFormat));
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                // The month wheel gives 1 to 12, while Calendar.MONTH is 0-based, so "3" sets 2.
                calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
                selectDateTimeTextView.setText(DateUtil.dateToString(calendar.getTime(), titleDateFormat));
            }

            @Override
            public void onDayWheeled(int index, String day) {
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                selectDateTimeTextView.setText(DateUtil.dateToString(calendar.getTime(), titleDateFormat));
            }

            @Override
            public void onHourWheeled(int index, String hour) {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
                selectDateTimeTextView.setText(DateUtil.dateToString(calendar.getTime(), titleDateFormat));
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                calendar.set(Calendar.MINUTE, Integer.valueOf(minute));
                selectDateTimeTextView.setText(DateUtil.dateToString(calendar.getTime(), titleDateFormat));
            }
        });
        // Widens the dialog window to the full screen width.
        picker.getWindow().getAttributes().width = DisplayUtil.getScreenWidth(this);   //弹框
        return picker;
    }


    /**
     * 选择结束时间
     */
    private void invitationEndTimePicker() {
        // Same seeding as the start picker; if parsing fails, the picker opens at the current
        // time.
        Calendar calendar = Calendar.getInstance();
        try {
            Date endDate = DateUtil.stringToDate(currentSelectEndDateTime, DATE_TIME_FORMAT);
            calendar.setTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        DateTimePicker picker = getDateTimePicker(calendar.getTime());
        picker.setSelectedItem(currentYear, currentMonth, currentDay, currentHour, currentMinute);

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_date_time_footer_view, null);
        picker.setFooterView(footerView);

        TextView confirm = footerView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateTime = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay()
                        + " " + picker.getSelectedHour() + ":" + picker.getSelectedMinute();
                // The end is checked against the stored start, not one picked in the same dialog.
                if (!isEndDateTimeValid(currentSelectStartDateTime, dateTime)) {
                    return;
                }
                String beforeLanguageFormat = LocalUtil.isSystemLanguageChinese() ? (picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay()+"日") : (picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                tvInvitationEndDateValue.setText(beforeLanguageFormat);
                tvInvitationEndTimeValue.setText(picker.getSelectedHour() + ":" + picker.getSelectedMinute());
                // Only the end string changes; the start and the mode stay as they were.
                currentSelectEndDateTime = dateTime;
                picker.dismiss();
            }
        });

        picker.show();
    }

    /**
     * 开始时间是否有效
     */
    private boolean isStartDateTimeValid(String currentSelectStartDateTime, String currentSelectEndDateTime) {
        try {
            // The start must not be earlier than now, and an equal value passes. A start at 10:00
            // fails once the clock passes 10:00:00, because the parsed value has zero seconds.
            Date currentDate = new Date();
            long startDateTime = DateUtil.stringToLong(currentSelectStartDateTime, DATE_TIME_FORMAT);
            if (currentDate.getTime() > startDateTime) {
                showToast(R.string.invite_startDate_canot_lt_currentDate);
                return false;
            }
            // Only custom mode needs the end check here. Single-day mode derives its end after
            // validation, and permanent mode has no end.
            if (1 == currentCheckedDateType) {
                long endDateTime = DateUtil.stringToLong(currentSelectEndDateTime, DATE_TIME_FORMAT);
                if (endDateTime <= startDateTime) {
                    showToast(R.string.invite_startDate_must_lt_endDate);
                    return false;
                }
            }
        } catch (ParseException e) {
            LogUtil.e("日期格式错误");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 结束时间是否有效
     */
    private boolean isEndDateTimeValid(String currentSelectStartDateTime, String currentSelectEndDateTime) {
        try {
            // Outside custom mode the end is not user-chosen, so the method returns true without
            // parsing.
            if (1 == currentCheckedDateType) {
                Date currentDate = new Date();
                long startDateTime = DateUtil.stringToLong(currentSelectStartDateTime, DATE_TIME_FORMAT);
                long endDateTime = DateUtil.stringToLong(currentSelectEndDateTime, DATE_TIME_FORMAT);
                // The end must be strictly later than now and strictly later than the start; the
                // first failed check picks the toast.
                if (currentDate.getTime() >= endDateTime) {
                    showToast(R.string.invite_endDate_must_gt_currentDate);
                    return false;
                }
                if (endDateTime <= startDateTime) {
                    showToast(R.string.invite_please_input_right_time);
                    return false;
                }
            }
        } catch (ParseException e) {
            LogUtil.e("日期格式错误");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void goInvitationShareActivity(VideoInviteVo vo) {
        // Passes the created invitation to the share screen, under its class's simple name as the
        // key.
        Bundle bundle = new Bundle();
        bundle.putParcelable(VideoInviteVo.class.getSimpleName(), vo);
        startActivity(InvitationShareActivity.class, bundle);
    }

    @Override
    public void closeActivity() {
        // Lets the presenter close this screen through the view contract.
        finishActivity();
    }
}
