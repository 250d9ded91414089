// Stand-in for VulkanMod's mapped buffer: plain memory.
package net.vulkanmod.vulkan.util;

import java.nio.*;

public class MappedBuffer {
    public final ByteBuffer buffer;

    public MappedBuffer(int size) { buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()); }
    public void putFloat(int offset, float value) { buffer.putFloat(offset, value); }
}
