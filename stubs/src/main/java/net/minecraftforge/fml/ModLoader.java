// Stand-in for the host, Forge: loads the mod as FML does, once per JVM.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static Path configDir;

    /** Scans the classes beside META-INF/mods.toml, constructs the @Mod class, registers the subscribers, runs registration and loads the configs from gameDir/config. */
    public static synchronized void load(Path gameDir) throws Exception {
        if (configDir != null) return;
        configDir = gameDir.resolve("config");
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length())));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                ModLoadingContext.get().activeModId = type.getAnnotation(Mod.class).value();
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // One event here fills every registry, unlike Forge, which posts a separate RegisterEvent
        // per registry.
        modBus.post(new RegisterEvent());
        loadConfigs();
    }

    /** Reads each config file, writing defaults where it or a key is missing, then posts ModConfigEvent.Loading. */
    public static void loadConfigs() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.spec().load(configDir.resolve(config.fileName()));
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading());
    }
}
