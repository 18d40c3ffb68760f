/*
 * Glide implementation of the image strategy. loadImage turns an ImageLoaderOptions into a Glide
 * request. It loads a resource id when one is set and the url otherwise. It adds a placeholder and
 * an error image only when their ids are non-zero, and applies either the circle-with-ring
 * transform or the rounded-corner transform, never both. clearMemoryCache empties Glide's memory
 * cache through the application context.
 */
package cn.zenrerio.padbotlib.service.image.glide;

import android.content.Context;
import android.widget.ImageView;

import cn.zenrerio.padbotlib.service.image.IImageLoaderStrategy;
import cn.zenrerio.padbotlib.service.image.ImageLoaderOptions;
import cn.zenrerio.padbotlib.service.image.glide.transform.GlideCircleTransform;
import cn.zenrerio.padbotlib.service.image.glide.transform.GlideRoundTransform;
import cn.zenrerio.padbotlib.utils.DisplayUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 基于Glide的图片加载策略
 */
public class GlideLoader implements IImageLoaderStrategy {

    private Context mContext;

    public GlideLoader(Context context) {
        // The application context stays valid for cache clearing after any single activity is
        // gone.
        mContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(ImageView imageView, ImageLoaderOptions options) {
        // The view's context ties the request to its activity, so it stops when the activity is
        // destroyed.
        Context context = imageView.getContext();
        RequestManager requestManager = Glide.with(context);
        // A null url goes through load(String), which shows the error image instead of throwing.
        DrawableRequestBuilder<?> request = options.getResId() != 0
                ? requestManager.load(options.getResId()) : requestManager.load(options.getUrl());
        // A zero id means not set, so Glide's default, no placeholder, stays in effect.
        if (options.getPlaceholderResId() != 0) {
            request = request.placeholder(options.getPlaceholderResId());
        }
        if (options.getErrorResId() != 0) {
            request = request.error(options.getErrorResId());
        }
        // The ring crop takes precedence; any roundRadius set alongside it is ignored.
        if (options.isRing()) {
            request = request.transform(new GlideCircleTransform(context, options.getRingWidth(), options.getRingColor()));
        } else if (options.getRoundRadius() > 0) {
            // roundRadius is stored in dp and is converted to pixels here, because
            // GlideRoundTransform expects pixels.
            request = request.transform(new GlideRoundTransform(context, DisplayUtil.dp2px(context, options.getRoundRadius())));
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Clears the memory cache only; disk cache entries remain.
        Glide.get(mContext).clearMemory();
    }
}
