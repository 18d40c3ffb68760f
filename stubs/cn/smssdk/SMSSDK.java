// Stand-in for the SMSSDK country lookup (cn.smssdk.SMSSDK). Answers from a small built-in table of
// countries; each entry is returned as {name, dialling code}.
package cn.smssdk;

public class SMSSDK {

    /** id, name, dialling code, mobile country codes (MCC) */
    private static final String[][] COUNTRIES = {
            {"42", "China", "86", "460"},
            {"1", "United States", "1", "310,311,312,313,314,315,316"},
            {"2", "Canada", "1", "302"},
            {"3", "Hong Kong", "852", "454"},
            {"4", "Macao", "853", "455"},
            {"5", "Taiwan", "886", "466"},
            {"6", "Japan", "81", "440,441"},
            {"7", "South Korea", "82", "450"},
            {"8", "Singapore", "65", "525"},
            {"9", "United Kingdom", "44", "234,235"},
            {"10", "Germany", "49", "262"},
            {"11", "France", "33", "208"},
            {"12", "Australia", "61", "505"},
            {"13", "India", "91", "404,405,406"},
    };

    /** Looks a country up by the MCC that starts the given operator code, e.g. "46000". */
    public static String[] getCountryByMCC(String mcc) {
        if (mcc == null || mcc.length() < 3) {
            return null;
        }
        String prefix = mcc.substring(0, 3);
        for (String[] country : COUNTRIES) {
            for (String code : country[3].split(",")) {
                if (code.equals(prefix)) {
                    return new String[]{country[1], country[2]};
                }
            }
        }
        return null;
    }

    public static String[] getCountry(String id) {
        for (String[] country : COUNTRIES) {
            if (country[0].equals(id)) {
                return new String[]{country[1], country[2]};
            }
        }
        return null;
    }
}
