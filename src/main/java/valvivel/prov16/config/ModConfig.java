package valvivel.prov16.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.minecraft.class_310;

public class ModConfig {
    private final File configFile;
    private final Properties props;

    public ModConfig() {
        // 获取 .minecraft 目录 (the game directory)
        File minecraftDir = class_310.method_1551().field_1697;

        // 配置文件放在 .minecraft/config/nightclientprov16.properties
        this.configFile = new File(minecraftDir, "config/nightclientprov16.properties");
        this.configFile.getParentFile().mkdirs();

        this.props = new Properties();
    }

    public void load() {
        if (configFile.exists()) {
            try (FileInputStream fis = new FileInputStream(configFile)) {
                props.load(new InputStreamReader(fis, StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void save() {
        try (FileOutputStream fos = new FileOutputStream(configFile)) {
            props.store(new OutputStreamWriter(fos, StandardCharsets.UTF_8), "Night ClientProV16 Config");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean getFeatureState(String featureName) {
        return Boolean.parseBoolean(props.getProperty("feature." + featureName, "false"));
    }

    public void setFeatureState(String featureName, boolean enabled) {
        props.setProperty("feature." + featureName, String.valueOf(enabled));
    }

    public String get(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public void set(String key, String value) {
        props.setProperty(key, value);
    }
}
