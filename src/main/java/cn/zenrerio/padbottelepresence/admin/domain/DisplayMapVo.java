package cn.zenrerio.padbottelepresence.admin.domain;

/**
 * Display data of a downloaded map image, cached as JSON. The offsets stay 0 unless given to the
 * constructor.
 */
public class DisplayMapVo {
    private String path;
    private float offsetX;
    private float offsetY;
    private float mapWidth;
    private float mapHeight;

    public DisplayMapVo() {
    }

    public DisplayMapVo(String path, float offsetX, float offsetY) {
        this.path = path;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMapWidth(float mapWidth) {
        this.mapWidth = mapWidth;
    }

    public void setMapHeight(float mapHeight) {
        this.mapHeight = mapHeight;
    }

    public String getPath() {
        return path;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }
}
