/*
 * BaseResult subtype that adds no fields and only supplies its own Parcel constructor and CREATOR,
 * so unparcelling yields a HandleResult rather than a plain BaseResult.
 */
package cn.zenrerio.padbotlib.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class HandleResult extends BaseResult {

    protected HandleResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<HandleResult> CREATOR = new Parcelable.Creator<HandleResult>() {
        @Override
        public HandleResult createFromParcel(Parcel in) {
            return new HandleResult(in);
        }

        @Override
        public HandleResult[] newArray(int size) {
            return new HandleResult[size];
        }
    };
}
