// Stand-in for Minecraft's game client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public Object field_1687; // world
    public class_746 field_1724; // player
    public Object field_1755; // open screen
    public boolean focused = true;
    public final class_757 gameRenderer = new class_757();
    /**
     * A fixed 854x480 target with no pixels; Minecraft sizes its target to the window.
     */
    private final class_276 mainTarget = new class_276(854, 480);
    private final class_10151 shaderLoader = new class_10151();

    public static class_310 method_1551() { return INSTANCE; }
    public boolean method_1569() { return focused; }
    public class_10151 method_62887() { return shaderLoader; }
    public class_276 method_1522() { return mainTarget; }
}
