/*
 * Holds the country area code and phone number of the app's last successful login as a plain
 * mutable pair; nothing here checks or formats either value.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

/**
 * App中最后一次登录成功的电话号码信息
 */

public class LastLoginSuccessPhoneInfo {
    /** 电话号码 */
    private String phoneNumber;
    /** 国家码 */
    private String countryAreaCode;

    /**
     * Takes the country code first and the number second, the reverse of the field order, so
     * callers must pass (areaCode, number).
     */
    public LastLoginSuccessPhoneInfo(String countryAreaCode, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.countryAreaCode = countryAreaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryAreaCode() {
        return countryAreaCode;
    }

    public void setCountryAreaCode(String countryAreaCode) {
        this.countryAreaCode = countryAreaCode;
    }
}
