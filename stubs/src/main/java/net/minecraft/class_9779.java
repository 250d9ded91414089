// Stand-in for Minecraft's render tick counter.
package net.minecraft;

public class class_9779 {}
