// Stand-in for VulkanMod's shader pipeline: a name and uniforms; no compiling.
package net.vulkanmod.vulkan.shader;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.vulkanmod.render.vertex.CustomVertexFormat;
import net.vulkanmod.vulkan.util.MappedBuffer;

/**
 * No shaders are compiled, and compileShaders ignores its arguments. parseBindings keeps only each
 * UBO field's name, and every create call returns the same pipeline.
 */
public class Pipeline {
    public final String name;
    public final List<Uniform> uniforms = new ArrayList<>();

    Pipeline(String name) { this.name = name; }

    public static class Uniform {
        public final String name;
        public Supplier<MappedBuffer> supplier;

        Uniform(String name) { this.name = name; }
    }

    public static class Builder {
        private final GraphicsPipeline pipeline;

        public Builder(CustomVertexFormat format, String name) { pipeline = new GraphicsPipeline(name); }

        public void parseBindings(JsonObject config) {
            for (JsonElement ubo : config.getAsJsonArray("UBOs"))
                ubo.getAsJsonObject().getAsJsonArray("fields").forEach(f -> pipeline.uniforms.add(new Uniform(f.getAsJsonObject().get("name").getAsString())));
        }

        public void setUniformSupplierGetter(Function<Uniform, Supplier<MappedBuffer>> getter) { pipeline.uniforms.forEach(u -> u.supplier = getter.apply(u)); }
        public void compileShaders(String name, String vertexShader, String fragmentShader) {}
        public GraphicsPipeline createGraphicsPipeline() { return pipeline; }
    }
}
