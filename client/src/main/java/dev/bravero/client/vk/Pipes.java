/*
 * Builds one shared GraphicsPipeline from classpath resources. The binding layout comes from
 * mblur.json and the shaders from mblur.vsh and mblur.fsh. The BlendFactor uniform is served from
 * a 16-byte MappedBuffer, which putBlend writes at offset 0. init must run first, because until
 * then get returns null and blendBuf is unset.
 */
package dev.bravero.client.vk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.vulkanmod.render.vertex.CustomVertexFormat;
import net.vulkanmod.vulkan.shader.GraphicsPipeline;
import net.vulkanmod.vulkan.shader.Pipeline;
import net.vulkanmod.vulkan.util.MappedBuffer;

// loads mblur
@Environment(EnvType.CLIENT)
public final class Pipes {
    private static GraphicsPipeline pipe;
    private static MappedBuffer blendBuf;

    private Pipes() {}

    public static void init() {
        // A second call returns here, so the pipeline and the buffer are created only once.
        if (pipe != null) return;

        // Only the first four bytes are written, by putBlend.
        blendBuf = new MappedBuffer(16);
        String base = "assets/bluronly/shaders/basic/mblur/";

        JsonObject config = readJson(base + "mblur.json");

        Pipeline.Builder b = new Pipeline.Builder(CustomVertexFormat.NONE, "mblur");
        b.parseBindings(config);
        // BlendFactor is served from blendBuf
        b.setUniformSupplierGetter(info -> "BlendFactor".equals(info.name) ? () -> blendBuf : null);
        b.compileShaders("mblur", read(base + "mblur.vsh"), read(base + "mblur.fsh"));

	pipe = b.createGraphicsPipeline();
    }

    public static GraphicsPipeline get() {
        return pipe;
    }

    public static void putBlend(float blend) {
        blendBuf.putFloat(0, blend);
    }

    private static String read(String path) {
        try (InputStream in = Pipes.class.getClassLoader().getResourceAsStream(path)) {
            // A missing resource becomes an IllegalStateException carrying the path. The catch
            // below wraps it, so init fails with the path visible in the cause.
            if (in == null) throw new IllegalStateException(path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject readJson(String path) {
        try (InputStream in = Pipes.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException(path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
