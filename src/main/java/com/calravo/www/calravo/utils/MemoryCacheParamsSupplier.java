/*
 * Supplies Fresco's bitmap memory cache with one fixed MemoryCacheParams object. get returns the
 * instance passed to the constructor every time, so the limits never change after the pipeline is
 * configured.
 */
package com.calravo.www.calravo.utils;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class MemoryCacheParamsSupplier implements Supplier {

    final MemoryCacheParams params;

    MemoryCacheParamsSupplier(MemoryCacheParams params) {
        this.params = params;
    }

    @Override
    public Object get() {
        return getParams();
    }

    public MemoryCacheParams getParams() {
        return params;
    }
}
