package app.zenrenia.com.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;

import b.a.a.j.b.g_2;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import e.d.a.d_2;
import e.d.a.l_2;
import e.d.a.q.c_2;
import e.d.a.t.p.a0.k_2;
import e.d.a.t.p.b0.e_2;
import e.d.a.t.p.b0.f_2;
import e.d.a.t.q.h_2;
import e.d.a.v.a_2;
import e.d.a.x.i_2;

import java.io.File;
import java.io.InputStream;

/**
 * 说明：配置 Glide 框架
 */

@c_2
public final class GlideConfig extends a_2 {

    // 磁盘缓存最大 500MB
    private static final int diskCacheSize = 500 * 1024 * 1024;

    /**
     * Runs at setup: prepares the disk cache folder, scales the pool sizes and sets the default
     * placeholder images.
     */
    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        // 定义缓存大小和位置
        File cacheDirectory = new File(context.getCacheDir(), "glide");
        // A plain file named "glide" would stop mkdirs from creating the folder, so it is removed
        // first.
        if (cacheDirectory.exists() && cacheDirectory.isFile()){
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()){
            cacheDirectory.mkdirs();
        }
        // The disk cache is capped at 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in
        // an int.
        builder.j(() -> {
            return e_2.d(cacheDirectory, diskCacheSize);
        });
        // 设置内存缓存与图片池大小

        // 创建对象
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).a();

        // 获取默认内存缓存大小
        int arrayPoolSize = calculator.d();

        // 获取默认图片池大小
        int bitmapPoolSize = calculator.b();

        // 设置内存缓存大小
        builder.q(new f_2((int) (arrayPoolSize * 1.2)));

        // 设置图片池缓存大小
        builder.e(new k_2((int) (bitmapPoolSize * 1.2)));

        // 设置默认请求配置：加载中图与错误图
        builder.h(new i_2()
                .w0(R.drawable.image_loading_ic)
                .x(R.drawable.image_error_ic));


    }

    /**
     * Routes image loads through the app's own network client rather than Glide's built-in loader.
     */
    @Override
    public void b(@NonNull Context context, @NonNull e.d.a.c_2 glide, @NonNull l_2 registry) {

        // 替换Glide底层的网络框架
        registry.y(h_2.class, InputStream.class, new g_2.b_2(e.l.d.g_2.f().c()));
    }


    @Override
    public boolean c() {
        return false;
    }
}
