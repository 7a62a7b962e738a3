/*
 * Keeps a list of timed messages: show appends one stamped with the current time, tick drops those
 * whose elapsed time has passed their duration, and render stacks the rest 22 pixels apart down
 * the right side with a fade and a growing progress bar.
 */
package valvivel.prov16.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * 通知系统
 */
public class NotificationManager {

    private final List<Notification> notifications = new ArrayList<>();

    public void show(String text, int color, int durationMs) {
        notifications.add(new Notification(text, color, durationMs, System.currentTimeMillis()));
    }

    public void tick() {
        long now = System.currentTimeMillis();
        Iterator<Notification> it = notifications.iterator();
        while (it.hasNext()) {
            Notification n = it.next();
            // Strict comparison: a message stays until its elapsed time exceeds its duration.
            if (now - n.startTime > n.duration) {
                it.remove();
            }
        }
    }

    public void render(class_332 graphics, int screenWidth) {
        class_310 mc = class_310.method_1551();
        long now = System.currentTimeMillis();
        int yOffset = 10;

        for (Notification n : notifications) {
            long elapsed = now - n.startTime;
            float progress = (float) elapsed / n.duration;
            float alpha = 1.0f;

            // 淡出效果 (最后 500ms)
            if (elapsed > n.duration - 500) {
                alpha = Math.max(0f, (float)(n.duration - elapsed) / 500f);
            } else if (elapsed < 200) {
                alpha = elapsed / 200f;
            }

            int textWidth = mc.field_1772.method_1727(n.text);
            int textX = screenWidth - textWidth - 20;

            // 通知背景
            int bgColor = (n.color & 0x00FFFFFF) | ((int)(180f * alpha) << 24);
            int textColor = 0x00FFFFFF | ((int)(255f * alpha) << 24);
            HudRenderer.fillRoundedRect(graphics, textX - 3, yOffset - 3,
                textWidth + 20, 18, 4, bgColor);

            // 文字
            graphics.method_27535(mc.field_1772, class_2561.method_43470(n.text),
                textX + 7, yOffset + 1, textColor);

            // 进度条
            int progressWidth = (int)((textWidth + 14) * progress);
            HudRenderer.fillRoundedRect(graphics, textX - 3, yOffset + 14, progressWidth, 3, 2,
                (n.color & 0x00FFFFFF) | ((int)(100f * alpha) << 24));

            yOffset += 22;
        }
    }

    private static class Notification {
        final String text;
        final int color;
        final int duration;
        final long startTime;

        Notification(String text, int color, int duration, long startTime) {
            this.text = text;
            this.color = color;
            this.duration = duration;
            this.startTime = startTime;
        }
    }
}
