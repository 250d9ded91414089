// Stand-in for Minecraft's key binding: its key code and the presses not taken yet.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) { this.code = code; ALL.add(this); }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Queues one press on each binding of the key; returns how many there are. */
    public static int press(int code) {
        int n = 0;
        for (class_304 k : ALL) if (k.code == code) { k.presses++; n++; }
        return n;
    }

    public record class_11900(class_2960 id) {}
}
