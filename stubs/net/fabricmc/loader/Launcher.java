// Stands in for the Fabric loader: reads fabric.mod.json, loads the game and mod classes through Mixin's
// transformer, calls the entrypoints of the side ("server" or "client"), then starts the game stand-in.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {

    private static final String[] SHARED = {"java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.", "com.google.",
            "net.fabricmc.loader."};
    static IMixinTransformer transformer;

    private Launcher() { super(Launcher.class.getClassLoader()); }

    public static void main(String[] args) throws Exception {
        String side = args[0];
        JsonObject mod = new JsonParser().parse(new InputStreamReader(getParentResource("fabric.mod.json"))).getAsJsonObject();
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        Launcher loader = new Launcher();
        Thread.currentThread().setContextClassLoader(loader);
        // Runs only the entrypoints of the given side, whereas Fabric runs the "main" entrypoints
        // before these.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
            Object initializer = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
            initializer.getClass().getMethod(side.equals("server") ? "onInitializeServer" : "onInitializeClient").invoke(initializer);
        }
        // Both sides start MinecraftServer's main here, whereas Fabric starts the game client's
        // own main class on the client side.
        loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    static InputStream getParentResource(String name) {
        return Launcher.class.getClassLoader().getResourceAsStream(name);
    }

    static byte[] getClassBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParentResource(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) { throw new ClassNotFoundException(name, e); }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            for (String prefix : SHARED) {
                if (name.startsWith(prefix)) {
                    return super.loadClass(name, resolve);
                }
            }
            byte[] bytes = transformer.transformClassBytes(name, name, getClassBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
