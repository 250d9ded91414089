// Stand-in for Minecraft's game renderer: a frame draws the world.
package net.minecraft;

public class class_757 {
    private final class_9920 field_53066 = new class_9920();
    private class_2960 field_53898;
    private boolean field_4013;

    /**
     * Draws the world even with none loaded; Minecraft's renderer skips it then.
     */
    public void method_3192(class_9779 tickCounter, boolean tick) { method_3188(tickCounter); }
    public void method_3188(class_9779 tickCounter) { net.minecraft.client.main.Main.LOG.add("world"); }
}
