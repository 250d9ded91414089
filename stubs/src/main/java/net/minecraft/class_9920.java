// Stand-in for Minecraft's resource pool.
package net.minecraft;

/**
 * Reuses nothing here; Minecraft's pool keeps released resources for reuse.
 */
public class class_9920 implements class_9922 {}
