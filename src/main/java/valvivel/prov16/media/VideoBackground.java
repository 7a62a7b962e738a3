package valvivel.prov16.media;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_332;

/**
 * Plays a pre-rendered JPEG frame sequence as the title-screen background.
 * Frames + {@code index.txt} are loaded as resources under
 * {@code nightclientprov16:video}; this class renders the current frame
 * fullscreen (cover-fit, centered) each frame.
 *
 * <p>Threading model: the first frame is decoded synchronously so
 * <em>something</em> always renders; a daemon worker then decodes the
 * remaining frames into a hand-off slot, and the render thread performs the
 * texture registration and upload. Any failure returns {@code false} so the
 * vanilla background shows.
 */
public final class VideoBackground {

    private static final String NAMESPACE = "nightclientprov16";
    private static final String BASE = "video";
    // Worker-decoded image handed to the render thread exactly once.
    private static final AtomicReference<class_1011> handoff = new AtomicReference<>();
    private static volatile boolean started;
    private static volatile boolean failed;
    private static volatile int frameCount;
    // Defaults until index.txt is read.
    private static volatile int fps = 15;
    private static int texW = 854;
    private static int texH = 480;

    // Render-thread only.
    private static boolean ready;
    private static class_1043 texture;
    private static class_2960 textureId;
    private static long nextSwap;

    private VideoBackground() {}

    /**
     * Draws the current background frame. Returns false to let the caller
     * fall back to the vanilla background (eg unless all assets load).
     */
    public static boolean draw(class_332 graphics) {
        if (failed) return false;
        class_310 mc = class_310.method_1551();
        if (mc == null) return false;
        if (!started) {
            started = true;
            start(mc);
        }
        if (failed || frameCount <= 0) return false;

        if (texture == null) {
            // First frame: create the texture + identifier ONCE.
            class_1011 first = handoff.getAndSet(null);
            if (first == null) return false; // worker hasn't decoded yet
            try {
                textureId = class_2960.method_60655(NAMESPACE, "video/frame");
                texture = new class_1043(() -> "nexus_video", first);
                mc.method_1531().method_4616(textureId, texture);
            } catch (Throwable t) {
                failed = true;
                return false;
            }
            ready = true;
            nextSwap = System.currentTimeMillis() + interval();
            return present(graphics);
        }

        long now = System.currentTimeMillis();
        if (now >= nextSwap) {
            class_1011 frame = handoff.getAndSet(null);
            if (frame != null) {
                // Swap in the new pixels and upload on the render thread.
                texture.method_4526(frame);
                texture.method_4524();
                nextSwap = now + interval();
            } else {
                nextSwap = now + 5; // worker still decoding; retry shortly
            }
        }
        return present(graphics);
    }

    private static boolean present(class_332 graphics) {
        if (!ready || textureId == null) return false;
        int sw = graphics.method_51421();
        int sh = graphics.method_51443();
        if (sw <= 0 || sh <= 0) return false;
        // Cover-fit: the frame fills the screen (center-crop) so the movie
        // never letterboxes.
        double s = Math.max(sw / (double) texW, sh / (double) texH);
        int dw = (int) Math.ceil(texW * s);
        int dh = (int) Math.ceil(texH * s);
        int dx = (sw - dw) / 2;
        int dy = (sh - dh) / 2;
        graphics.method_25302(class_10799.field_56883, textureId, dx, dy, 0f, 0f,
                dw, dh, texW, texH, texW, texH);
        return true;
    }

    private static long interval() {
        return Math.max(20, 1000L / Math.max(1, fps));
    }

    /** Reads {@code index.txt} (frames, fps, width, height) and spawns the decoder. */
    private static void start(class_310 mc) {
        try {
            class_2960 indexId = class_2960.method_60655(NAMESPACE, BASE + "/index.txt");
            List<class_3298> resources = mc.method_1478().method_14489(indexId);
            if (resources == null || resources.isEmpty()) {
                failed = true;
                return;
            }
            String index;
            try (InputStream in = resources.get(0).method_14482()) {
                index = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            List<Integer> nums = new ArrayList<>();
            for (String tok : index.split("[^0-9]+")) {
                if (!tok.isEmpty()) nums.add(Integer.valueOf(tok));
            }
            if (nums.size() < 4) {
                failed = true;
                return;
            }
            frameCount = nums.get(0);
            fps = Math.max(1, nums.get(1));
            texW = nums.get(2);
            texH = nums.get(3);
            if (frameCount <= 0 || texW <= 0 || texH <= 0) {
                failed = true;
                return;
            }
        } catch (Throwable t) {
            failed = true;
            return;
        }

        // First frame synchronously so the first drawn frame is on screen.
        class_1011 first = decode(mc, 0);
        if (first == null) {
            failed = true;
            return;
        }
        handoff.set(first);

        Thread worker = new Thread(() -> worker(mc), "NexusVideoDecoder");
        worker.setDaemon(true);
        worker.start();
    }

    /** Daemon decoder: pre-decodes frames into the hand-off slot only. */
    private static void worker(class_310 mc) {
        int frame = 1;
        try {
            while (!failed && !Thread.currentThread().isInterrupted()) {
                while (handoff.get() != null && !failed) {
                    Thread.sleep(4); // wait for render thread to consume
                }
                if (failed) return;
                class_1011 img = decode(mc, frame);
                if (img == null) { failed = true; return; }
                handoff.set(img);
                frame = (frame + 1) % frameCount;
            }
        } catch (InterruptedException ignored) {
            // shutdown
        } catch (Throwable t) {
            failed = true;
        }
    }

    /** Loads + decodes one frame; returns null on failure. Never touches GL. */
    private static class_1011 decode(class_310 mc, int i) {
        try {
            int idx = 10001 + Math.floorMod(i, frameCount);
            class_2960 id = class_2960.method_60655(
                    NAMESPACE, BASE + "/f" + String.valueOf(idx).substring(1) + ".jpg");
            List<class_3298> resources = mc.method_1478().method_14489(id);
            if (resources == null || resources.isEmpty()) return null;
            try (InputStream in = resources.get(0).method_14482()) {
                return class_1011.method_4309(in);
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
