/*
 * Lazily created singleton that creates an ImageLoaderOptions for each load call. It forwards the
 * finished request, and cache clearing, to the single strategy set through setImageLoader. That
 * strategy must be set before any into or clearMemoryCache call, or the call throws a
 * NullPointerException.
 */
package cn.zenrerio.padbotlib.service.image;

import android.widget.ImageView;

/**
 * 图片加载入口。具体加载由setImageLoader设置的策略完成，用法：
 * ImageLoader.getInstance().load(url).placeholder(resId).error(resId).into(imageView);
 */
public class ImageLoader {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ImageLoader sInstance;

    private IImageLoaderStrategy mImageLoaderStrategy;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    public void setImageLoader(IImageLoaderStrategy imageLoaderStrategy) {
        // Replaces the strategy for all later loads, because into reads it from the singleton each
        // time.
        mImageLoaderStrategy = imageLoaderStrategy;
    }

    /**
     * 加载网络图片或本地文件路径
     */
    public ImageLoaderOptions load(String url) {
        return new ImageLoaderOptions(url);
    }

    /**
     * 加载资源图片
     */
    public ImageLoaderOptions load(int resId) {
        return new ImageLoaderOptions(resId);
    }

    public void clearMemoryCache() {
        mImageLoaderStrategy.clearMemoryCache();
    }

    /**
     * Package-private so that it is reached only through ImageLoaderOptions.into.
     */
    void loadImage(ImageView imageView, ImageLoaderOptions options) {
        mImageLoaderStrategy.loadImage(imageView, options);
    }
}
