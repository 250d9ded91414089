// Stand-in for Minecraft's resource allocator: makes each resource anew.
package net.minecraft;

public interface class_9922 {
    default <T> T method_61947(class_9924<T> descriptor) { return descriptor.method_61952(); }
}
