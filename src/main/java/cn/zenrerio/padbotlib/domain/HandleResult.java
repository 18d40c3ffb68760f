package cn.zenrerio.padbotlib.domain;

import android.os.Parcel;

/**
 * Adds no fields. It only restores the BaseResult code and message from a Parcel.
 */
public class HandleResult extends BaseResult {

    protected HandleResult(Parcel in) {
        super(in);
    }
}
