// Stand-in for Minecraft's render target: a size and a number, no pixels.
package net.minecraft;

public class class_276 {
    private static int made;
    private final int id = ++made;
    public int field_1482, field_1481; // width, height

    public class_276(int width, int height) { field_1482 = width; field_1481 = height; }
    /**
     * These do nothing here; Minecraft's render target acts on its GPU buffers.
     */
    public void method_58226(int filter) {}
    public void method_1236(float r, float g, float b, float a) {}
    public void method_1230() {}
    public void method_1238() {}
    @Override public String toString() { return "fb#" + id + " " + field_1482 + "x" + field_1481; }
}
