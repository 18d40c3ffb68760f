/*
 * Builds a two-level list from the country groups that CountryUtils returns: each group key
 * becomes a letter header, and each country under it becomes a row with a name and a dialling
 * code. All headers are expanded, and header taps are consumed. A row tap posts the chosen code
 * and closes the screen. Groups and rows appear in the iteration order of the returned map and
 * lists.
 */
package cn.zenrerio.padbottelepresence.admin.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import butterknife.BindView;

import cn.zenrerio.padbotlib.framework.activity.BaseActivity;
import cn.zenrerio.padbotlib.service.EventManager;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.base.country.CountryUtils;
import cn.zenrerio.padbottelepresence.admin.event.OnCountrySelectedEvent;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家/地区选择：按首字母分组列出，选中后以粘性事件通知并关闭
 */
public class AreaSelectionActivity extends BaseActivity {

    /**
     * Used as the header's letter key and also as the row's name key, since the two levels have
     * separate from and to arrays.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_CODE = "code";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.elv_area)
    ExpandableListView elvArea;

    @Override
    protected int getXmlLayoutId() {
        return R.layout.activity_area_selection;
    }

    @Override
    public void initImmersionStatusBar() {
        // Keeps the title bar clear of the status bar, which is given the translate colour.
        ImmersionBar.with(this).titleBar(mTitleBar, false).statusBarColor(R.color.translate).init();
    }

    @Override
    protected void initView() {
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
    }

    /**
     * Each country entry is "name,code,...". The letter groups stay open and cannot be closed.
     */
    @Override
    protected void initData() {
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        // Example: a group 'A' holding {"X", "44", ...} gives header "A" and a row with name "X"
        // and code "+44". Only indexes 0 and 1 are read, so each array needs at least two items.
        for (Map.Entry<Character, ArrayList<String[]>> group : CountryUtils.getGroupedCountryList(this).entrySet()) {
            Map<String, String> letter = new HashMap<>();
            letter.put(KEY_NAME, String.valueOf(group.getKey()));
            groupData.add(letter);
            List<Map<String, String>> countries = new ArrayList<>();
            for (String[] country : group.getValue()) {
                Map<String, String> item = new HashMap<>();
                item.put(KEY_NAME, country[0]);
                item.put(KEY_CODE, "+" + country[1]);
                countries.add(item);
            }
            childData.add(countries);
        }
        elvArea.setAdapter(new SimpleExpandableListAdapter(this,
                groupData, R.layout.item_area_selection_letter, new String[]{KEY_NAME}, new int[]{R.id.tv_area_letter},
                childData, R.layout.item_area_selection, new String[]{KEY_NAME, KEY_CODE}, new int[]{R.id.tv_area_name, R.id.tv_area_code}));
        // Runs after setAdapter, because expandGroup works on the groups the adapter supplies.
        for (int i = 0; i < groupData.size(); i++) {
            elvArea.expandGroup(i);
        }
        elvArea.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // childData is the same list given to the adapter, so groupPosition and childPosition
        // index the tapped row directly.
        elvArea.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The event carries the code without its "+"; the screens that read it add one.
            String code = childData.get(groupPosition).get(childPosition).get(KEY_CODE);
            EventManager.postSticky(new OnCountrySelectedEvent(code.substring(1)));
            finishActivity();
            return true;
        });
    }
}
