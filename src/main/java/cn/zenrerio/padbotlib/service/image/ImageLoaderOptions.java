/*
 * Builder for one image request. The source is fixed by the constructor, either a url or a
 * resource id, and the chained setters add a placeholder, an error image, rounded corners or a
 * circular crop with a ring. into hands the options to ImageLoader's current strategy. Every int
 * defaults to 0, and the Glide strategy treats 0 as "not set" for the resource, placeholder, error
 * and corner radius.
 */
package cn.zenrerio.padbotlib.service.image;

import android.widget.ImageView;

/**
 * 一次图片加载的配置，由ImageLoader.load创建，into时执行加载
 */
public class ImageLoaderOptions {

    private String url;
    /**
     * 资源图片id，0表示加载url
     */
    private int resId;
    /**
     * 0 means no placeholder is shown while loading.
     */
    private int placeholderResId;
    private int errorResId;
    /**
     * In dp; 0 or less means square corners. GlideLoader ignores it when isRing is true.
     */
    private int roundRadius;
    private boolean isRing;
    private int ringWidth;
    private int ringColor;

    /**
     * Package-private, so instances come only from ImageLoader.load.
     */
    ImageLoaderOptions(String url) {
        this.url = url;
    }

    ImageLoaderOptions(int resId) {
        this.resId = resId;
    }

    public ImageLoaderOptions placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public ImageLoaderOptions error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /**
     * 圆角，单位dp
     */
    public ImageLoaderOptions roundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        return this;
    }

    /**
     * 裁剪为圆形，并绘制宽ringWidth像素、颜色ringColor的圆环边框（宽为0时只裁剪）
     */
    public ImageLoaderOptions ring(boolean isRing, int ringWidth, int ringColor) {
        // The ring width is in pixels, unlike roundRadius, which is in dp. Passing false as isRing
        // turns the circular crop off again, and roundRadius then applies.
        this.isRing = isRing;
        this.ringWidth = ringWidth;
        this.ringColor = ringColor;
        return this;
    }

    public void into(ImageView imageView) {
        // Nothing loads until this call; the strategy is looked up on the singleton at this
        // moment.
        ImageLoader.getInstance().loadImage(imageView, this);
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public boolean isRing() {
        return isRing;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public int getRingColor() {
        return ringColor;
    }
}
