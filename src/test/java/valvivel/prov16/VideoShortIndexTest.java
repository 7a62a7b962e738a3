/*
 * Builds a video index holding only a frame count and a rate, plus one frame, and serves it as the
 * game's resources. It then opens a screen and expects pixel (5, 0) of its drawing to be 0x4A7FC0.
 */
package valvivel.prov16;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_3300;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;

class VideoShortIndexTest {
    @Test
    void anIndexWithoutSizeKeepsTheVanillaBackground() throws Exception {
        Game game = new Game().start();
        Path assets = Files.createTempDirectory("assets");
        Path video = Files.createDirectories(assets.resolve("assets/nightclientprov16/video"));
        Files.writeString(video.resolve("index.txt"), "frames 1\nfps 15\n");
        Files.copy(getClass().getResourceAsStream("/assets/nightclientprov16/video/f0001.jpg"), video.resolve("f0001.jpg"));
        // The null parent stops lookups from falling back to the test class path, so assets come
        // only from the temp directory.
        game.mc.resources = new class_3300(new URLClassLoader(new URL[] {assets.toUri().toURL()}, null));
        game.mc.method_1507(new class_442());
        assertEquals(0x4A7FC0, Game.rgb(Game.draw(game.mc.field_1755), 5, 0));
    }
}
