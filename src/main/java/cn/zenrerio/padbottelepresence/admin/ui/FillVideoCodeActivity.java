/*
 * Lets the user enter a video code on an on-screen number pad and look up the matching invitation.
 * initView hides the system keyboard, focuses mEtVideoCode and connects DigitalKeyboardView.
 * Digits and delete become key events sent through UiUtil, and a long press on delete clears the
 * field. The confirm button passes the field text to the presenter, which answers through
 * goAcceptInvitationByCodeActivity or colseSelf.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity;
import cn.zenrerio.padbotlib.utils.DeviceUtil;
import cn.zenrerio.padbotlib.utils.UiUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.FillVideoCodeConstract;
import cn.zenrerio.padbottelepresence.admin.domain.VideoInviteAcceptVo;
import cn.zenrerio.padbottelepresence.admin.presenter.FillVideoCodePresenter;
import cn.zenrerio.padbottelepresence.admin.widget.DigitalKeyboardView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class FillVideoCodeActivity extends BaseMvpActivity<FillVideoCodePresenter> implements FillVideoCodeConstract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_video_code)
    EditText mEtVideoCode;
    @BindView(R.id.digital_keyboard)
    DigitalKeyboardView mDigitalKeyboardView;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_fill_video_code;
    }

    @Override
    protected void initView() {
        super.initView();
        //隐藏系统软键盘
        DeviceUtil.hideSoftInputMethod(getWindow(), mEtVideoCode);
        //设置输入框获取焦点
        mEtVideoCode.setFocusableInTouchMode(true);
        // The digit and delete keys never call setText on mEtVideoCode; they only send key events,
        // which is why this field is focused first.
        mEtVideoCode.requestFocus();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left arrow closes the screen. Title and right clicks do nothing.
                finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mDigitalKeyboardView.setListener(new DigitalKeyboardView.Listener() {
            @Override
            public void onDigitKeyClick(String keyValue) {
                handleDigitKeyClick(keyValue);
            }

            @Override
            public void onDelKeyClick() {
                //触发删除键keycode
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_DEL);
            }

            @Override
            public void onDelKeyLongClick() {
                // Clears the whole field in one step instead of one character per delete; for
                // example, "4821" becomes empty. The change is posted through
                // UiUtil.runOnUiThread.
                UiUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mEtVideoCode.setText("");
                    }
                });
            }
        });
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @OnClick(R.id.confirm_button)
    public void onViewClicked() {
        // The field text goes to the presenter unchanged, empty text included. This activity does
        // no checking of its own.
        mPresenter.loadVideoInviteByVideoCode(mEtVideoCode.getText().toString());
    }

    @Override
    public void goAcceptInvitationByCodeActivity(VideoInviteAcceptVo acceptVo) {
        Bundle bundle = new Bundle();
        // The acceptance data is stored under VideoInviteAcceptVo.class.getSimpleName(), which is
        // "VideoInviteAcceptVo". InvitationAcceptDetailActivity must read it with that same key.
        bundle.putParcelable(VideoInviteAcceptVo.class.getSimpleName(), acceptVo);
        startActivity(InvitationAcceptDetailActivity.class, bundle);
    }

    @Override
    public void colseSelf() {
        finishActivity();
    }

    /**
     * 处理数字按钮点击事件
     */
    public void handleDigitKeyClick(String keyValue) {
        // Maps each single-digit string "0" to "9" to its KEYCODE_ value; for example, "7" sends
        // KEYCODE_7. Any other string falls to the default branch and is ignored. A null keyValue
        // would throw NullPointerException, because a switch on a String dereferences it.
        switch (keyValue) {
            case "1":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_1);
                break;
            case "2":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_2);
                break;
            case "3":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_3);
                break;
            case "4":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_4);
                break;
            case "5":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_5);
                break;
            case "6":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_6);
                break;
            case "7":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_7);
                break;
            case "8":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_8);
                break;
            case "9":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_9);
                break;
            case "0":
                UiUtil.triggerKeyEvent(KeyEvent.KEYCODE_0);
                break;
            default:
                break;
        }
    }
}
