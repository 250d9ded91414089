// Stand-in for a shader program: its uniforms by name, no GPU code.
package net.minecraft;

import java.util.*;

public class class_5944 {
    private final Map<String, class_278> uniforms = new LinkedHashMap<>();

    public class_5944(List<String> names) { names.forEach(n -> uniforms.put(n, new class_278(n))); }
    public class_278 method_35785(String name) { return uniforms.get(name); }
    @Override public String toString() { return uniforms.values().toString(); }
}
