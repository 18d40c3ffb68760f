/*
 * Lets the user edit their nickname. initData fills the field from
 * GrobalDataContainer.remoteLoginResult and caps its length with EditViewLengthInputFilter(24).
 * The activity is also the field's TextWatcher, so the clear icon shows only while there is text.
 * The title bar's right action hands the current text to the presenter's saveUserNickname.
 * closeActivity, from the contract's View, simply finishes the screen.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrerio.padbotlib.framework.activity.BaseLoadActivity;
import cn.zenrerio.padbotlib.framework.filter.EditViewLengthInputFilter;
import cn.zenrerio.padbotlib.utils.StringUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.constract.ModifyNicknameConstract;
import cn.zenrerio.padbottelepresence.admin.presenter.ModifyNicknamePresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 *修改昵称
 */
public class ModifyNicknameActivity extends BaseLoadActivity<ModifyNicknamePresenter> implements TextWatcher, ModifyNicknameConstract.View{

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_clear_nickname)
    ImageView mIvClearNickname;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;


    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getRightView().setTextColor(getResources().getColorStateList(R.color.title_bar_text_black));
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
                //点击提交昵称信息
                mPresenter.saveUserNickname(etNickname.getText().toString());
            }
        });
        // Registering the activity as watcher is what routes every edit to onTextChanged, which
        // toggles the clear icon.
        etNickname.addTextChangedListener(this);
    }

    @Override
    public void initImmersionStatusBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar,false)
                .statusBarColor(R.color.translate)
                .init();
    }

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.id.layout_modify_nickname;
    }

    @Override
    protected void initData() {
        // The filter is installed before setText, so the stored nickname goes through the same
        // length filter as typed input.
        etNickname.setFilters(new InputFilter[]{new EditViewLengthInputFilter(24)});
        etNickname.setText(GrobalDataContainer.remoteLoginResult.getNickname());
        // Sets the icon for the initial value the same way onTextChanged does; for example, an
        // empty stored nickname leaves the icon hidden.
        if(StringUtil.isEmpty(GrobalDataContainer.remoteLoginResult.getNickname())){
            mIvClearNickname.setVisibility(View.GONE);
        } else {
            mIvClearNickname.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeActivity() {
        finishActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick(R.id.iv_clear_nickname)
    public void onViewClicked() {
        // Setting an empty string counts as a text change, so onTextChanged runs and hides the
        // icon.
        etNickname.setText("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is visible only while the field holds text: typing one character shows it, and
        // clearing the field hides it.
        if(StringUtil.isEmpty(s.toString())){
            mIvClearNickname.setVisibility(View.GONE);
        } else {
            mIvClearNickname.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
