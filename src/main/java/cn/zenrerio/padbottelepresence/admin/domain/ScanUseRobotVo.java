/*
 * Carries a single purchase-type code, read from the JSON key "buyType" (spelt out, unlike the
 * short keys elsewhere), and parcels it as one int.
 */
package cn.zenrerio.padbottelepresence.admin.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScanUseRobotVo implements Parcelable{

    @SerializedName("buyType")
    private int buyType;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    /**
     * Reads the only field, matching the single int written in writeToParcel, so adding a field
     * means extending both in the same order.
     */
    protected ScanUseRobotVo(Parcel in) {
        buyType = in.readInt();
    }

    public static final Creator<ScanUseRobotVo> CREATOR = new Creator<ScanUseRobotVo>() {
        @Override
        public ScanUseRobotVo createFromParcel(Parcel in) {
            return new ScanUseRobotVo(in);
        }

        @Override
        public ScanUseRobotVo[] newArray(int size) {
            return new ScanUseRobotVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buyType);
    }
}
