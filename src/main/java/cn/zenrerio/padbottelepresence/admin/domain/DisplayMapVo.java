package cn.zenrerio.padbottelepresence.admin.domain;

/**
 * Immutable: path and both offsets are set once in the constructor and only read afterwards.
 */
public class DisplayMapVo {
    private String path;
    private float offsetX;
    private float offsetY;

    public DisplayMapVo(String path, float offsetX, float offsetY) {
        this.path = path;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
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
