/*
 * Base server reply holding a numeric message code and a text message. Gson maps the short JSON
 * keys "mc" and "msg" onto the two fields. Parcelable lets the object be written into and read
 * back from a Parcel. writeToParcel and the Parcel constructor must handle the code first and the
 * message second, so subclasses that call super(in) stay in step.
 */
package cn.zenrerio.padbotlib.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResult implements Parcelable {

    @SerializedName("mc")
    protected int messageCode;

    @SerializedName("msg")
    private String msg;

    public BaseResult() {
    }

    public BaseResult(int messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Reads in the same order that writeToParcel wrote, int then String; a mismatch would shift
     * every later value in the Parcel.
     */
    protected BaseResult(Parcel in) {
        messageCode = in.readInt();
        msg = in.readString();
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "messageCode=" + messageCode +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Rebuilds a BaseResult from a Parcel through the protected constructor, and makes typed
     * arrays for the Parcelable framework.
     */
    public static final Creator<BaseResult> CREATOR = new Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel in) {
            return new BaseResult(in);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageCode);
        dest.writeString(msg);
    }
}
