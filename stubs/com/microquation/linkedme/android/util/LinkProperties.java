// Stand-in for LinkedME's link properties (com.microquation.linkedme.android.util.LinkProperties):
// the channel, the control parameters and the link itself.
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {

    private final String channel;
    private final HashMap<String, String> controlParams;
    private final String lmLink;

    public LinkProperties(String channel, HashMap<String, String> controlParams, String lmLink) {
        this.channel = channel;
        this.controlParams = controlParams;
        this.lmLink = lmLink;
    }

    @SuppressWarnings("unchecked")
    private LinkProperties(Parcel in) {
        this(in.readString(), (HashMap<String, String>) in.readSerializable(), in.readString());
    }

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    public String getLMLink() {
        return lmLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeSerializable(controlParams);
        dest.writeString(lmLink);
    }

    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in);
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
