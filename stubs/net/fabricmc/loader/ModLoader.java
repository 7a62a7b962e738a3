// Stand-in for Fabric Loader (not Fabric itself): reads fabric.mod.json from the class path,
// joins each @Inject handler of the mixin configs it names to the stand-in game's hook points,
// then starts the client entrypoints. It weaves no bytecode: the stand-in game calls inject()
// where a handler's target method and injection point are.
package net.fabricmc.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ModLoader {
    private record Handler(Object mixin, Method method, boolean cancellable) {
    }

    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private ModLoader() {
    }

    /** Loads every mod on the class path: mixins first, then the client entrypoints. */
    public static void load() throws Exception {
        HANDLERS.clear();
        ClientTickEvents.END_CLIENT_TICK.clear();
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<String> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            for (JsonElement config : array(mod, "mixins")) {
                // Only string entries work here; Fabric Loader also accepts object entries with a
                // config and an environment.
                joinMixins(loader, read(loader.getResource(config.getAsString())));
            }
            JsonObject points = mod.getAsJsonObject("entrypoints");
            // Only client entrypoints run here, and getAsString rejects object entries. Fabric
            // Loader also runs main entrypoints, before the client ones, and accepts objects that
            // carry a value.
            for (JsonElement point : points == null ? new JsonArray() : array(points, "client")) {
                entrypoints.add(point.getAsString());
            }
        }
        for (String name : entrypoints) {
            ((ClientModInitializer) Class.forName(name, true, loader).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
    }

    /** Calls the handlers joined to a target method at an injection point; true when one cancels. */
    public static boolean inject(Class<?> target, String method, String at, Object... args) {
        for (Handler handler : HANDLERS.getOrDefault(key(target, method, at), List.of())) {
            CallbackInfo ci = new CallbackInfo(method, handler.cancellable());
            Object[] all = Arrays.copyOf(args, args.length + 1);
            all[args.length] = ci;
            try {
                handler.method().invoke(handler.mixin(), all);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("mixin handler " + handler.method() + " failed", e);
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    private static void joinMixins(ClassLoader loader, JsonObject config) throws Exception {
        String pkg = config.get("package").getAsString();
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement name : array(config, side)) {
                join(loader, pkg + "." + name.getAsString());
            }
        }
    }

    private static void join(ClassLoader loader, String className) throws Exception {
        // @Mixin is kept in the class file only, so its targets are read from the bytecode
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(Objects.requireNonNull(in, className)).accept(node, ClassReader.SKIP_CODE);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode a : Objects.requireNonNullElse(node.invisibleAnnotations, List.<AnnotationNode>of())) {
            if (!a.desc.equals(Type.getDescriptor(Mixin.class))) continue;
            for (int i = 0; i < a.values.size(); i += 2) {
                // Only value is read here, and Mixin's targets attribute, which names classes by
                // string, is ignored. A mixin that uses only targets fails the check below.
                if (!"value".equals(a.values.get(i))) continue;
                for (Object type : (List<?>) a.values.get(i + 1)) {
                    targets.add(Class.forName(((Type) type).getClassName(), false, loader));
                }
            }
        }
        if (targets.isEmpty()) throw new IllegalStateException(className + " names no @Mixin target");

        Class<?> mixin = Class.forName(className, true, loader);
        Constructor<?> constructor = mixin.getDeclaredConstructor();
        constructor.setAccessible(true);
        // This stub builds one instance per mixin class and invokes handlers on it. Real Mixin
        // merges handlers into the target class, where this is the target object.
        Object instance = constructor.newInstance();
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            method.setAccessible(true);
            for (Class<?> target : targets) {
                for (String name : inject.method()) {
                    if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(name))) {
                        throw new IllegalStateException(className + ": no method " + name + " in " + target.getName());
                    }
                    for (At at : inject.at()) {
                        HANDLERS.computeIfAbsent(key(target, name, at.value()), k -> new ArrayList<>())
                                .add(new Handler(instance, method, inject.cancellable()));
                    }
                }
            }
        }
    }

    private static String key(Class<?> target, String method, String at) {
        return target.getName() + "#" + method + "@" + at;
    }

    private static JsonObject read(URL url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static JsonArray array(JsonObject json, String name) {
        return json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
    }
}
