// Stand-in for Fabric Loader's launcher (the host): reads the fabric.mod.json files, applies their mixins
// with the real Mixin as game classes load, and starts the game, for JUnit too (tests load through it).
package net.fabricmc.loader.launch;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, LauncherSessionListener {
    private static final ClassLoader APP = Launcher.class.getClassLoader();
    /** Ids of the loaded mods, and their client entrypoints in order. */
    public static final Set<String> MODS = new LinkedHashSet<>();
    public static final List<String> CLIENT = new ArrayList<>();
    /** Loaded, and mixed into, by the game's loader. */
    private static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "net.fabricmc.api.", "net.fabricmc.fabric.",
            "net.fabricmc.loader.api.", "net.vulkanmod.", "dev.bravero.");
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IConsumer<Phase> phase;
    private static ClassLoader loader;

    public static void main(String[] args) throws Exception {
        game().getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static Class<?> game() throws Exception { return Class.forName("net.minecraft.client.main.Main", true, boot()); }

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(boot());
            game().getMethod("start", boolean.class).invoke(null, false);
        } catch (Exception e) {
            throw new IllegalStateException("the game did not start", e);
        }
    }

    /** Reads the mods and starts Mixin, once. */
    public static synchronized ClassLoader boot() throws IOException {
        if (loader != null) return loader;
        MixinBootstrap.init();
        for (URL url : Collections.list(APP.getResources("fabric.mod.json"))) {
            JsonObject mod = json(url.openStream());
            MODS.add(mod.get("id").getAsString());
            // Each entry is read as a string, and a missing mixins key fails here. Fabric Loader
            // treats the key as optional and also accepts objects that name a config and an
            // environment.
            mod.getAsJsonArray("mixins").forEach(m -> Mixins.addConfiguration(m.getAsString()));
            // Only client entrypoints are read, and only as plain strings; a missing entrypoints
            // or client key fails here. Fabric Loader treats both keys as optional and also allows
            // objects with a value and an adapter.
            mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(e -> CLIENT.add(e.getAsString()));
        }
        phase.accept(Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        return loader = new ClassLoader(APP) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (GAME.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    if (c != null) return c;
                    byte[] b = classBytes(name);
                    b = b == null ? transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name) : transformer.transformClassBytes(name, name, b);
                    if (b == null) throw new ClassNotFoundException(name);
                    return defineClass(name, b, 0, b.length);
                }
            }
        };
    }

    /** A JSON resource on the class path, or null where there is none. */
    public static JsonObject json(String resource) { return json(APP.getResourceAsStream(resource)); }

    private static JsonObject json(InputStream in) {
        byte[] b = read(in);
        return b == null ? null : JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream stream) {
        try (InputStream in = stream) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] classBytes(String name) { return read(APP.getResourceAsStream(name.replace('.', '/') + ".class")); }

    public String getName() { return "bluronly host"; }
    public boolean isValid() { return true; }
    public void wire(Phase p, IConsumer<Phase> consumer) { super.wire(p, consumer); phase = consumer; }
    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
        byte[] b = classBytes(name);
        if (b == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(b).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPERTIES.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(PROPERTIES.get(key), def); }
}
