package valvivel.prov16.i18n;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Simple i18n system - Chinese and English only.
 */
public class I18n {

    private static String currentLang = "zh_cn";
    private static final Map<String, Map<String, String>> translations = new LinkedHashMap<>();

    static {
        // Chinese (default)
        Map<String, String> zh = new LinkedHashMap<>();
        zh.put("gui.title", "功能菜单");
        zh.put("gui.on", "开启");
        zh.put("gui.off", "关闭");
        zh.put("gui.language", "语言");

        // Features
        zh.put("feature.killaura", "杀戮光环");
        zh.put("feature.tpaura", "传送光环");
        zh.put("feature.fly", "飞行");
        zh.put("feature.autorotate", "自动旋转");
        zh.put("feature.autobridge", "自动搭桥");
        zh.put("feature.esp", "透视");
        zh.put("feature.speed", "加速");
        zh.put("feature.scaffold", "脚手架");
        zh.put("feature.maceaura", "钉锤光环");
        zh.put("feature.spearaura", "长矛光环");
        zh.put("feature.clash", "冲突回档");
        zh.put("feature.playerglow", "玩家高亮");
        zh.put("feature.playerinfo", "玩家信息");
        zh.put("feature.autogg", "自动GG");
        zh.put("feature.music", "音乐静音");

        // ESP
        zh.put("esp.list", "透视列表");
        zh.put("esp.distance", "距离");
        zh.put("esp.health", "生命值");

        // PlayerInfo
        zh.put("playerinfo.list", "玩家列表");

        translations.put("zh_cn", zh);

        // English
        Map<String, String> en = new LinkedHashMap<>();
        en.put("gui.title", "Feature Menu");
        en.put("gui.on", "ON");
        en.put("gui.off", "OFF");
        en.put("gui.language", "Language");

        // Features
        en.put("feature.killaura", "Killaura");
        en.put("feature.tpaura", "TPaura");
        en.put("feature.fly", "Fly");
        en.put("feature.autorotate", "Auto Rotate");
        en.put("feature.autobridge", "Auto Bridge");
        en.put("feature.esp", "ESP");
        en.put("feature.speed", "Speed");
        en.put("feature.scaffold", "Scaffold");
        en.put("feature.maceaura", "Maceaura");
        en.put("feature.spearaura", "Spearaura");
        en.put("feature.clash", "Clash");
        en.put("feature.playerglow", "Player Glow");
        en.put("feature.playerinfo", "Player Info");
        en.put("feature.autogg", "Auto GG");
        en.put("feature.music", "Music Mute");

        // ESP
        en.put("esp.list", "ESP List");
        en.put("esp.distance", "Dist");
        en.put("esp.health", "HP");

        // PlayerInfo
        en.put("playerinfo.list", "Player List");

        translations.put("en_us", en);
    }

    public static String get(String key) {
        Map<String, String> lang = translations.get(currentLang);
        if (lang == null) lang = translations.get("zh_cn");
        return lang.getOrDefault(key.toLowerCase(Locale.ROOT), key);
    }

    public static void setLanguage(String lang) {
        if (translations.containsKey(lang)) {
            currentLang = lang;
        }
    }

    public static void toggleLanguage() {
        if (currentLang.equals("zh_cn")) {
            currentLang = "en_us";
        } else {
            currentLang = "zh_cn";
        }
    }

    public static String getLanguage() {
        return currentLang;
    }
}
