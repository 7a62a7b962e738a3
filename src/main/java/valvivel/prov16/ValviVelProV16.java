package valvivel.prov16;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

import valvivel.prov16.config.ModConfig;
import valvivel.prov16.features.AutoBridgeFeature;
import valvivel.prov16.features.AutoGGFeature;
import valvivel.prov16.features.AutoRotateFeature;
import valvivel.prov16.features.ClashFeature;
import valvivel.prov16.features.EspFeature;
import valvivel.prov16.features.Feature;
import valvivel.prov16.features.FeatureManager;
import valvivel.prov16.features.FlyFeature;
import valvivel.prov16.features.KillauraFeature;
import valvivel.prov16.features.MaceauraFeature;
import valvivel.prov16.features.MusicFeature;
import valvivel.prov16.features.PlayerGlowFeature;
import valvivel.prov16.features.PlayerInfoFeature;
import valvivel.prov16.features.ScaffoldFeature;
import valvivel.prov16.features.SpearauraFeature;
import valvivel.prov16.features.SpeedFeature;
import valvivel.prov16.features.TPauraFeature;
import valvivel.prov16.ui.ModMenuScreen;
import valvivel.prov16.ui.NotificationManager;

public class ValviVelProV16 implements ClientModInitializer {
    public static final String MOD_ID = "nightclientprov16";
    private static ValviVelProV16 instance;

    private FeatureManager featureManager;
    private NotificationManager notificationManager;
    private ModConfig config;

    // Keybindings
    private class_304 toggleMenu;

    // Mod Category for keybindings
    public static final class_304.class_11900 MOD_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "category"));

    public static ValviVelProV16 getInstance() {
        return instance;
    }

    public FeatureManager getFeatureManager() {
        return featureManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public ModConfig getConfig() {
        return config;
    }

    @Override
    public void onInitializeClient() {
        instance = this;

        // 初始化配置
        config = new ModConfig();
        config.load();

        // 初始化通知管理器
        notificationManager = new NotificationManager();

        // 初始化功能管理器
        featureManager = new FeatureManager();

        // 注册功能
        featureManager.register(new KillauraFeature());
        featureManager.register(new TPauraFeature());
        featureManager.register(new FlyFeature());
        featureManager.register(new AutoRotateFeature());
        featureManager.register(new AutoBridgeFeature());
        featureManager.register(new EspFeature());
        featureManager.register(new SpeedFeature());
        featureManager.register(new ScaffoldFeature());
        featureManager.register(new ClashFeature());
        featureManager.register(new PlayerGlowFeature());
        featureManager.register(new PlayerInfoFeature());
        featureManager.register(new AutoGGFeature());
        featureManager.register(new MusicFeature());
        featureManager.register(new MaceauraFeature());
        featureManager.register(new SpearauraFeature());

        // 加载功能状态
        featureManager.loadStates(config);

        // 注册按键绑定
        toggleMenu = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nightclientprov16.menu",
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                MOD_CATEGORY
        ));

        // 注册 Tick 事件
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    private void onTick(class_310 client) {
        // 处理菜单打开
        while (toggleMenu.method_1436()) {
            notificationManager.show("\u00a76Opening GUI...", 0xFFFFA500, 2000);
            try {
                client.method_1507(new ModMenuScreen());
            } catch (Exception e) {
                notificationManager.show("\u00a7cGUI Error: " + e.getMessage(), 0xFFFF4444, 3000);
                e.printStackTrace();
            }
        }

        // 检查玩家和世界是否存在
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // 检查独立功能快捷键
        for (int i = 0; i < 6; i++) {
            while (featureManager.getToggleBinding(i).method_1436()) {
                Feature feature = featureManager.getFeatureByIndex(i);
                if (feature != null) {
                    // 切换功能状态
                    boolean newState = !feature.isEnabled();
                    feature.setEnabled(newState);
                    config.setFeatureState(feature.getName(), newState);
                    config.save();

                    // 显示通知
                    String message = feature.getName() + ": " + (newState ? "ON" : "OFF");
                    notificationManager.show(message,
                            newState ? 0xFF00FF00 : 0xFFFF4444,
                            5000
                    );
                }
            }
        }

        // 更新所有启用的功能
        featureManager.tick(client);

        // 更新通知
        notificationManager.tick();
    }
}
