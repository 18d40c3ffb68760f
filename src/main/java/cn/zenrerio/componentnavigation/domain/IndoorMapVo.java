/*
 * Map record that Gson fills from JSON with short keys and that is sent between Android components
 * as a Parcelable. It extends BaseResult, and its parcel layout is the base class's data first,
 * then its own fields in declaration order. Both the Parcel constructor and writeToParcel must
 * follow that layout.
 */
package cn.zenrerio.componentnavigation.domain;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import cn.zenrerio.padbotlib.domain.BaseResult;

/**
 * 地图对象
 */
public class IndoorMapVo extends BaseResult {

    private String id;
    @SerializedName("in")
    private String imageUrl;
    @SerializedName("mn")
    private String mapName;
    @SerializedName("cm")
    private String customMapName;
    @SerializedName("wd")
    private int width;
    @SerializedName("hg")
    private int height;
    @SerializedName("rl")
    private double resolution;
    @SerializedName("ox")
    private double originX;
    @SerializedName("oy")
    private double originY;
    /**
     * The JSON key "dm" is read as a boolean; if the key is absent, the field keeps its default of
     * false.
     */
    @SerializedName("dm")
    private boolean defaultUse;

    public IndoorMapVo() {
    }

    /**
     * super(in) must come first because writeToParcel writes the BaseResult data before this
     * class's fields. The reads after it mirror the write order one to one.
     */
    protected IndoorMapVo(Parcel in) {
        super(in);
        id = in.readString();
        imageUrl = in.readString();
        mapName = in.readString();
        customMapName = in.readString();
        width = in.readInt();
        height = in.readInt();
        resolution = in.readDouble();
        originX = in.readDouble();
        originY = in.readDouble();
        // A boolean travels as a single byte, and any nonzero byte becomes true.
        defaultUse = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getCustomMapName() {
        return customMapName;
    }

    public void setCustomMapName(String customMapName) {
        this.customMapName = customMapName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getResolution() {
        return resolution;
    }

    public void setResolution(double resolution) {
        this.resolution = resolution;
    }

    public double getOriginX() {
        return originX;
    }

    public void setOriginX(double originX) {
        this.originX = originX;
    }

    public double getOriginY() {
        return originY;
    }

    public void setOriginY(double originY) {
        this.originY = originY;
    }

    public boolean isDefaultUse() {
        return defaultUse;
    }

    public void setDefaultUse(boolean defaultUse) {
        this.defaultUse = defaultUse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class is written first so the Parcel constructor's super(in) consumes exactly
        // its data.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(mapName);
        dest.writeString(customMapName);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(resolution);
        dest.writeDouble(originX);
        dest.writeDouble(originY);
        // true is written as 1 and false as 0, which the constructor decodes with != 0.
        dest.writeByte((byte) (defaultUse ? 1 : 0));
    }

    /**
     * The factory rebuilds instances through the protected Parcel constructor. Its newArray
     * returns an array of nulls.
     */
    public static final Creator<IndoorMapVo> CREATOR = new Creator<IndoorMapVo>() {
        @Override
        public IndoorMapVo createFromParcel(Parcel in) {
            return new IndoorMapVo(in);
        }

        @Override
        public IndoorMapVo[] newArray(int size) {
            return new IndoorMapVo[size];
        }
    };

    @Override
    public String toString() {
        // Every field appears in the text, including imageUrl, so logging this object prints the
        // full URL string.
        return "IndoorMapVo{" +
                "id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", mapName='" + mapName + '\'' +
                ", customMapName='" + customMapName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", resolution=" + resolution +
                ", originX=" + originX +
                ", originY=" + originY +
                ", defaultUse=" + defaultUse +
                '}';
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
