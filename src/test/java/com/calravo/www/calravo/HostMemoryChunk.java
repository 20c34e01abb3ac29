/*
 * Emulates Fresco's native memory with byte arrays keyed by made-up addresses in a sorted map. All
 * methods are synchronized on the class, so allocations and copies from several threads see one
 * map.
 */
package com.calravo.www.calravo;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host's native memory for Fresco's pipeline: a device keeps each NativeMemoryChunk in memory
 * its native library "memchunk" allocates, which the AAR carries for Android's ABIs only. Here each
 * chunk is a byte array at an address of its own; Fresco hands in an address plus an offset, so the
 * chunk holding an address is the one allocated at or below it. Registered in robolectric.properties.
 */
@Implements(NativeMemoryChunk.class)
public class HostMemoryChunk {
    private static final TreeMap<Long, byte[]> chunks = new TreeMap<Long, byte[]>();
    private static long nextAddress = 1;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = nextAddress;
        // Each chunk is followed by one unused address, so a 10-byte chunk at 1 covers 1 to 10 and
        // the next one starts at 12.
        nextAddress += size + 1;
        chunks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        chunks.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        // floorEntry finds the chunk at or below the address, so with chunks at 1 and 12, address
        // 15 maps to offset 3 of the chunk at 12. The address must lie inside an allocated chunk.
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long destination, long source, int count) {
        // Source and destination are resolved separately, so the copy may run within one chunk or
        // between two.
        Map.Entry<Long, byte[]> from = chunks.floorEntry(source);
        Map.Entry<Long, byte[]> to = chunks.floorEntry(destination);
        System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (destination - to.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }
}
