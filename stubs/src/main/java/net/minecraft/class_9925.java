// Stand-in for Minecraft's frame graph handle: the resource behind a target name.
package net.minecraft;

public record class_9925<T>(T value) {}
