package cn.zenrerio.padbotlib.framework.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditViewLengthInputFilter implements InputFilter {
    String regEx = "[\\u4e00-\\u9fa5]";//中文
    int MAX_EN;//最大英文或者数字的字符，一个汉字是2个

    public EditViewLengthInputFilter(int max) {
        this.MAX_EN = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the field's text once the replaced span dstart..dend is removed; source is what
        // would take its place.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        // Example: with MAX_EN 10 and kept "abc中" (weight 5), a source of "你好" (weight 4) is
        // accepted, but "你好吗" (weight 6) makes 11 and the insertion is rejected.
        if ((kept.length() + getChineseCount(kept)) +
                (source.toString().length() + getChineseCount(source.toString())) > MAX_EN) {
            return "";//已输入的字符长度大于最大位
        }

        return source;
    }

    /**
     * 获取中文的数量
     */
    private int getChineseCount(String str) {
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            // The pattern has no capturing groups, so groupCount() is 0 and this loop adds exactly
            // one per matched character.
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }
}
