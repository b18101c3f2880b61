/*
 * Configures Glide with a 500 MB disk cache in a glide folder under the app cache directory,
 * memory and bitmap caches enlarged from Glide's computed defaults, and shared placeholder and
 * error images. Network image loads are routed through the client that EasyConfig holds. Glide
 * calls applyOptions while it builds itself and calls registerComponents afterwards.
 */
package app.zenrenia.com.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyConfig;

import java.io.File;
import java.io.InputStream;

/**
 * 说明：配置 Glide 框架
 */

@GlideModule
public final class GlideConfig extends AppGlideModule {

    // 磁盘缓存最大 500MB
    private static final int diskCacheSize = 500 * 1024 * 1024;

    /**
     * Each computed cache size is scaled by 1.2 and truncated to an int, so a default of
     * 10,000,000 bytes becomes 12,000,000.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 定义缓存大小和位置
        File cacheDirectory = new File(context.getCacheDir(), "glide");
        // A plain file named glide would block the folder from being created, so that file is
        // removed first.
        if (cacheDirectory.exists() && cacheDirectory.isFile()){
            cacheDirectory.delete();
        }
        // Creates the folder, with any missing parents, only when nothing exists at that path.
        if (!cacheDirectory.exists()){
            cacheDirectory.mkdirs();
        }
        // Glide runs this factory when it first needs the disk cache. The limit 500 * 1024 * 1024
        // is 524,288,000 bytes, which fits in an int.
        builder.setDiskCache(() -> {
            return DiskLruCacheWrapper.create(cacheDirectory, diskCacheSize);
        });
        // 设置内存缓存与图片池大小

        // 创建对象
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        // 获取默认内存缓存大小
        int arrayPoolSize = calculator.getMemoryCacheSize();

        // 获取默认图片池大小
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        // 设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache((int) (arrayPoolSize * 1.2)));

        // 设置图片池缓存大小
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));

        // 设置默认请求配置：加载中图与错误图
        builder.setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.image_loading_ic)
                .error(R.drawable.image_error_ic));


    }

    /**
     * Replaces the GlideUrl to InputStream loader so that image fetches are built from the same
     * OkHttp client as EasyConfig.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        // 替换Glide底层的网络框架
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(EasyConfig.getInstance().getClient()));
    }


    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false tells Glide not to scan the manifest for older module declarations.
        return false;
    }
}
