/*
 * Builds the Fresco image pipeline configuration. It sets a bitmap memory cache capped at one
 * sixth of the app's maximum heap, a three-tier disk cache in an "image" directory on external
 * storage, RGB_565 bitmaps and resizing for network images. The memory limits are wrapped in
 * MemoryCacheParamsSupplier so the pipeline always reads the same fixed values.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImageConfig {

    private static final int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;
    private static final int LOW_DISK_CACHE_SIZE = 60 * ByteConstants.MB;
    private static final int VERY_LOW_DISK_CACHE_SIZE = 20 * ByteConstants.MB;
    private static final int MEDIUM_CACHE_SIZE = 60 * ByteConstants.MB;
    private static final int SMALL_CACHE_SIZE = 20 * ByteConstants.MB;
    private static final String IMAGE_CACHE_DIR_NAME = "image";
    private static final int MAX_MEMORY_BYTES = (int) Runtime.getRuntime().maxMemory();
    /**
     * Worked example: with a 192 MB heap limit, MAX_MEMORY_BYTES is 201,326,592 and the memory
     * cache allows 33,554,432 bytes (32 MB), both for images in use and for those waiting to be
     * evicted.
     */
    private static final int MEMORY_CACHE_SIZE = MAX_MEMORY_BYTES / 6;    // 1/6 of the MaxMemory

    public static ImagePipelineConfig buildPipelineConfig(Context context) {
        //内存缓存配置（一级缓存）
        MemoryCacheParams memoryCacheParams = new MemoryCacheParams(MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,      // 内存缓存中图片的最大数量。
                MEMORY_CACHE_SIZE,      // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,      // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE);      // 内存缓存中单个图片的最大大小。
        //修改内存图片缓存数量，空间策略
        MemoryCacheParamsSupplier memoryCacheParamsSupplier = new MemoryCacheParamsSupplier(memoryCacheParams);

        // The disk cache may use 100 MB normally, 60 MB when the device reports low disk space and
        // 20 MB when space is very low. Files go in a folder named IMAGE_CACHE_DIR_NAME inside the
        // external "image" directory, so the path ends in image/image.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(FileUtils.getOrCreateDir(IMAGE_CACHE_DIR_NAME)) // 缓存图片基路径。此路径应该对应于其他缓存使用的基础路径。
                .setBaseDirectoryName(IMAGE_CACHE_DIR_NAME)         // 缓存图片基路径下文件夹名称。
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)               // 默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(LOW_DISK_CACHE_SIZE) // 缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(VERY_LOW_DISK_CACHE_SIZE)   // 缓存的最大大小,当设备极低磁盘空间
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())//不响应磁盘裁剪事件
                .build();

        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setResizeAndRotateEnabledForNetwork(true);  //开启图片边缩放边加载
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new ImageMemoryTrimmable());
        return configBuilder.build();
    }
}
