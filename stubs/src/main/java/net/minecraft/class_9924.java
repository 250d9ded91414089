// Stand-in for Minecraft's resource descriptor: makes the resource.
package net.minecraft;

public interface class_9924<T> { T method_61952(); }
