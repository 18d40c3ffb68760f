/*
 * Immutable event carrying the selected country code string, fixed at construction with no setter.
 */
package cn.zenrerio.padbottelepresence.admin.event;

/**
 * 国家代码选择事件
 */

public class OnCountrySelectedEvent {

    private String countryCode;

    public OnCountrySelectedEvent(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
