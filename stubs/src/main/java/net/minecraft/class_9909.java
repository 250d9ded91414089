// Stand-in for Minecraft's frame graph builder: makes each target at once.
package net.minecraft;

import java.util.*;

public class class_9909 {
    public final Map<String, class_9925<?>> targets = new HashMap<>();
    private final class_9922 allocator;

    public class_9909(class_9922 allocator) { this.allocator = allocator; }
    /**
     * Allocates the target at once, where Minecraft's builder allocates only when the graph
     * executes.
     */
    public <T> class_9925<T> method_61912(String name, class_9924<T> descriptor) { return method_61914(name, allocator.method_61947(descriptor)); }

    public <T> class_9925<T> method_61914(String name, T resource) {
        class_9925<T> handle = new class_9925<>(resource);
        targets.put(name, handle);
        return handle;
    }
}
