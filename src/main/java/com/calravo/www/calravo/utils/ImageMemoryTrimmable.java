/*
 * Clears every in-memory image cache of the Fresco pipeline when Fresco reports one of three
 * memory-pressure events; other trim types leave the caches alone.
 */
package com.calravo.www.calravo.utils;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Drops Fresco's memory caches when the system or the heap runs low on memory.
 */
public class ImageMemoryTrimmable implements MemoryTrimmable {

    @Override
    public void trim(MemoryTrimType trimType) {
        // The heap-limit signal and both system-low-memory signals clear; every other
        // MemoryTrimType value falls through with no effect.
        if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
