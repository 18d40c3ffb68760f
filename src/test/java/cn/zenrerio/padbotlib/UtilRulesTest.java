/*
 * Pins the behaviour of base-library utilities on Robolectric. The tests cover the weighted length
 * filter, where a Chinese character weighs two and other characters one; cached values that read
 * back, get deleted, and are kept apart per user through an upper-cased user prefix; phone-number
 * masking; and date formatting and parsing in the default time zone. Each test builds its own
 * inputs and checks the results directly.
 */
package cn.zenrerio.padbotlib;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import cn.zenrerio.padbotlib.framework.filter.EditViewLengthInputFilter;
import cn.zenrerio.padbotlib.utils.CacheDataUtils;
import cn.zenrerio.padbotlib.utils.DateUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Rules of the base library's utilities that the screens rest on: the weighted input length, the
 * local cache with its per-user keys, the phone masking and the date formats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void inputLengthCountsChineseDouble() {
        // The filter takes effect on edits made through getText(), as well as on typed input.
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[]{new EditViewLengthInputFilter(5)});
        // Two Latin characters plus one Chinese character weigh 1 + 1 + 2 = 4, which fits the
        // limit of 5.
        name.getText().append("ab中");
        assertEquals("ab中", name.getText().toString());
        name.getText().append("中");
        assertEquals("a second Chinese character would weigh 6", "ab中", name.getText().toString());
        // "c" raises the weight from 4 to 5, which still fits. The next "d" would make it 6 and is
        // refused.
        name.getText().append("c");
        assertEquals("ab中c", name.getText().toString());
        name.getText().append("d");
        assertEquals("ab中c", name.getText().toString());
        // At the limit, the replaced text no longer counts
        name.getText().replace(3, 4, "d");
        // Replacing "c" with "d" removes a weight of 1 and adds a weight of 1, so the total stays
        // at 5.
        assertEquals("ab中d", name.getText().toString());

        // Text longer than the room left is refused whole, not cut
        EditText note = new EditText(RuntimeEnvironment.getApplication());
        note.setFilters(new InputFilter[]{new EditViewLengthInputFilter(5)});
        // "abcdef" weighs 6 against a limit of 5, so the whole insertion is dropped and the field
        // stays empty.
        note.getText().append("abcdef");
        assertEquals("", note.getText().toString());
        note.getText().append("，，，，，");
        assertEquals("full-width punctuation counts 1", "，，，，，", note.getText().toString());
    }

    @Test
    public void cacheRoundTripAndPerUserKeys() {
        Application app = RuntimeEnvironment.getApplication();
        CacheDataUtils.saveLocalData(app, "LAST_LOGIN_USER", "{\"userName\":\"u1\"}");
        assertEquals("{\"userName\":\"u1\"}", CacheDataUtils.getLocalStringData(app, "LAST_LOGIN_USER"));
        CacheDataUtils.deleteLocalData(app, "LAST_LOGIN_USER");
        // A key that has been deleted reads back as an empty string.
        assertEquals("", CacheDataUtils.getLocalStringData(app, "LAST_LOGIN_USER"));

        // A per-user value is stored under the upper-cased user name, so each user has their own
        CacheDataUtils.saveLocalData(app, "user1", "is_skip_my_info_set", 1);
        assertEquals(1, CacheDataUtils.getLocalIntData(app, "user1", "is_skip_my_info_set", 0));
        // The same value can be read through the combined key: the upper-cased user name, an
        // underscore, then the key.
        assertEquals(1, CacheDataUtils.getLocalIntData(app, "USER1_is_skip_my_info_set"));
        assertEquals(0, CacheDataUtils.getLocalIntData(app, "user2", "is_skip_my_info_set", 0));
        // Deleting with a differently cased name reaches the same entry, because the name is
        // upper-cased before use.
        CacheDataUtils.deleteLocalData(app, "User1", "is_skip_my_info_set");
        assertEquals(0, CacheDataUtils.getLocalIntData(app, "user1", "is_skip_my_info_set", 0));

        // The shared file saves on current platforms too, and reads back
        CacheDataUtils.saveSharedIntData(app, "robot_count", 3);
        assertEquals(3, CacheDataUtils.getSharedIntData(app, "robot_count", 0));
    }

    @Test
    public void phoneMasking() {
        // An eleven-digit number keeps its first three and last four digits, with four asterisks
        // in between. A seven-digit number is returned unchanged.
        assertEquals("138****5678", StringUtil.handlePhoneNumber("13812345678"));
        assertEquals("1234567", StringUtil.handlePhoneNumber("1234567"));
    }

    @Test
    public void dateFormats() throws Exception {
        // The calendar is built in the default time zone, and the formatting and parsing calls
        // below use it too, so the round trips agree.
        Calendar time = new GregorianCalendar(2024, Calendar.MARCH, 5, 8, 7);
        assertEquals("2024-03-05 08:07", DateUtil.dateToString(time.getTime(), "yyyy-MM-dd HH:mm"));
        assertEquals("2024年03月05日", DateUtil.dateToString(time.getTime(), "yyyy年MM月dd日"));
        assertEquals("08:07", DateUtil.longToString(time.getTimeInMillis(), "HH:mm"));
        // Parsing the formatted text gives back the same milliseconds, because the seconds field
        // of the time was zero.
        assertEquals(time.getTimeInMillis(), DateUtil.stringToLong("2024-03-05 08:07", "yyyy-MM-dd HH:mm"));
        assertEquals(time.getTime(), DateUtil.stringToDate("2024年03月05日 08:07", "yyyy年MM月dd日 HH:mm"));
        try {
            // A string that does not match the pattern throws ParseException instead of returning
            // a date.
            DateUtil.stringToDate("05/03/2024", "yyyy-MM-dd HH:mm");
            fail("a date in another format is refused");
        } catch (ParseException expected) {
        }
    }
}
