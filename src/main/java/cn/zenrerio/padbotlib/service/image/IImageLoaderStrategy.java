package cn.zenrerio.padbotlib.service.image;

import android.widget.ImageView;

/**
 * 描述：图片加载框架的接口，ImageLoader通过它调用具体的加载框架
 */
public interface IImageLoaderStrategy {

    /**
     * 按options加载图片到imageView
     */
    void loadImage(ImageView imageView, ImageLoaderOptions options);

    /**
     * 清理内存缓存，须在主线程调用
     */
    void clearMemoryCache();
}
