// Stand-in for Minecraft's player: shows messages in chat or above the hotbar.
package net.minecraft;

public class class_746 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[hotbar] " : "[chat] ") + message);
    }
}
