// Stand-in for a shader uniform: its name and value.
package net.minecraft;

public class class_278 {
    private final String name;
    private float value;

    public class_278(String name) { this.name = name; }
    /**
     * Keeps one float here; Minecraft's uniform buffers values for upload.
     */
    public void method_1251(float value) { this.value = value; }
    @Override public String toString() { return name + "=" + value; }
}
