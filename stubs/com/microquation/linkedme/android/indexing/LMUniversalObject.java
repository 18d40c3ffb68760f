// Stand-in for LinkedME's linked content (com.microquation.linkedme.android.indexing.LMUniversalObject):
// its title and metadata.
package com.microquation.linkedme.android.indexing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LMUniversalObject implements Parcelable {

    private final String title;
    private final HashMap<String, String> metadata;

    public LMUniversalObject(String title, HashMap<String, String> metadata) {
        this.title = title;
        this.metadata = metadata;
    }

    @SuppressWarnings("unchecked")
    private LMUniversalObject(Parcel in) {
        this(in.readString(), (HashMap<String, String>) in.readSerializable());
    }

    public String getTitle() {
        return title;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeSerializable(metadata);
    }

    public static final Creator<LMUniversalObject> CREATOR = new Creator<LMUniversalObject>() {
        @Override
        public LMUniversalObject createFromParcel(Parcel in) {
            return new LMUniversalObject(in);
        }

        @Override
        public LMUniversalObject[] newArray(int size) {
            return new LMUniversalObject[size];
        }
    };
}
