package com.melrirex;

import static org.junit.jupiter.api.Assertions.*;

import com.melrirex.client.animation.AnimatedScreen;
import com.melrirex.client.animation.ScreenAnimator;
import com.melrirex.client.config.AnimationType;
import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.config.EasingType;
import com.melrirex.client.config.GlideConfig;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Container screens at 400 x 240: the inventory image (176 x 166) sits at 112,37 to 288,203. Times
 * are moved back on the screen instead of waiting; durations are long enough not to move meanwhile.
 */
class ContainerAnimationTest extends GameTest {

    static final int LONG = 1_000_000_000;
    static final String FULL = "fill 112.0,37.0 288.0,203.0 #FFC6C6C6";

    static class ModdedScreen extends class_465<Object> {
        ModdedScreen() {
            super(class_2561.method_43470("Modded"));
        }
    }

    GlideConfig cfg;

    @BeforeEach
    void settings() {
        cfg = ConfigManager.get();
    }

    AnimatedScreen open(class_437 screen) {
        client.method_1507(screen);
        return (AnimatedScreen) screen;
    }

    /** The container image: the last fill of the frame. */
    String container() {
        List<String> fills = lines("fill");
        return fills.get(fills.size() - 1);
    }

    static long ago(long ms) {
        return System.currentTimeMillis() - ms;
    }

    @Test
    void containerGrowsFromTheEaseInAnchor() {
        cfg.easeInDuration = LONG;
        cfg.easeInAnimationType = AnimationType.EXPAND_TOP;
        AnimatedScreen inventory = open(new class_490());
        assertEquals("fill 200.0,37.0 200.0,37.0 #FFC6C6C6", container());
        inventory.melrirex$setOpenTime(ago(LONG / 2));
        assertEquals("fill 156.0,37.0 244.0,120.0 #FFC6C6C6", container());
        inventory.melrirex$setOpenTime(ago(LONG));
        assertEquals(FULL, container());

        cfg.disableEaseIn = true;
        open(new class_490());
        assertEquals(FULL, container());
    }

    @Test
    void escapePlaysTheEaseOutAndClosesAfterItsDuration() {
        cfg.easeOutDuration = LONG;
        AnimatedScreen inventory = open(new class_490());
        inventory.melrirex$setOpenTime(ago(300));
        client.escape();
        client.tick();
        assertSame(inventory, client.field_1755);
        inventory.melrirex$setCloseStartTime(ago(LONG / 2));
        client.escape();
        assertEquals("fill 312.0,37.0 488.0,203.0 #FFC6C6C6", container());

        inventory.melrirex$setCloseStartTime(ago(LONG));
        client.tick();
        assertSame(inventory, client.field_1755, "the real close runs at the next tick");
        client.tick();
        assertNull(client.field_1755);

        cfg.disableEaseOut = true;
        open(new class_490());
        client.escape();
        assertNull(client.field_1755);
    }

    @Test
    void tintCoversTheScreenWithAlphaFollowingProgress() {
        cfg.easeInDuration = LONG;
        cfg.easeInAnimationType = AnimationType.SLIDE_UP;
        open(new class_490()).melrirex$setOpenTime(ago(LONG / 2));
        assertEquals(List.of("gradient 0.0,0.0 400.0,240.0 #60101010 #68101010"), lines("gradient"));
        cfg.solidBackgroundTint = true;
        cfg.backgroundTintColor = "#80FF0000";
        assertEquals("fill 0.0,0.0 400.0,240.0 #40FF0000", lines("fill").get(0));
        cfg.disableBackgroundTint = true;
        assertEquals(List.of(), lines("gradient"));
        assertEquals(1, lines("fill").size());
    }

    @Test
    void tintColourParsing() {
        String[][] cases = {{"#123456", "C0123456"}, {"AB123456", "AB123456"}, {"#12345", "C0101010"}, {"#12345G", "C0101010"}};
        for (String[] c : cases) {
            cfg.backgroundTintColor = c[0];
            assertEquals(Integer.parseUnsignedInt(c[1], 16), cfg.parseTintColor(), c[0]);
        }
    }

    @Test
    void blurRadiusIsIntensityTimesProgress() {
        cfg.easeInDuration = LONG;
        AnimatedScreen inventory = open(new class_490());
        inventory.melrirex$setOpenTime(ago(LONG / 2));
        assertEquals(List.of("blur 3"), lines("blur"));
        inventory.melrirex$setOpenTime(ago(LONG));
        cfg.backgroundBlurIntensity = 100;
        assertEquals(List.of("blur 10"), lines("blur"));
        cfg.disableBackgroundBlur = true;
        assertEquals(List.of("blur 0"), lines("blur"));
    }

    @Test
    void filteredScreensOpenAndCloseAsTheGameDoes() {
        List<Consumer<GlideConfig>> filters = List.of(
                c -> c.enabled = false,
                c -> c.animateCreativeInventory = false,
                c -> c.animateModdedGUIs = false,
                c -> c.screenBlacklist.add("net.minecraft.class_490"));
        List<class_437> screens = List.of(new class_490(), new class_481(), new ModdedScreen(), new class_490());
        for (int i = 0; i < filters.size(); i++) {
            GlideConfig config = new GlideConfig();
            config.easeInDuration = LONG;
            ConfigManager.set(config);
            assertTrue(ScreenAnimator.shouldAnimate(screens.get(i)));
            filters.get(i).accept(config);
            open(screens.get(i));
            assertEquals(List.of("blur 5", "gradient 0.0,0.0 400.0,240.0 #C0101010 #D0101010"),
                    client.render(0, 0).subList(0, 2));
            assertFalse(container().contains(" 200.0,"), "not collapsed: " + container());
            client.escape();
            assertNull(client.field_1755);
        }
    }

    @Test
    void resizeResetsTheAnimationOnlyWithDisableOnResize() {
        cfg.easeInDuration = LONG;
        open(new class_490());
        client.resize(500, 300);
        assertEquals("fill 250.0,150.0 250.0,150.0 #FFC6C6C6", container());
        cfg.disableOnResize = true;
        client.resize(500, 300);
        assertEquals("fill 162.0,67.0 338.0,233.0 #FFC6C6C6", container());
    }

    @Test
    void progressAtTheEnds() {
        for (EasingType easing : EasingType.values()) {
            assertEquals(0.0, easing.apply(0.0), 1e-9);
            assertEquals(0.5, easing.apply(0.5), 1e-9);
            assertEquals(1.0, easing.apply(1.0), 1e-9);
        }
        cfg.easeInDuration = 0;
        cfg.easeOutDuration = 0;
        AnimatedScreen inventory = open(new class_490());
        inventory.melrirex$setOpenTime(ago(5));
        assertEquals(1.0f, ScreenAnimator.getProgress(inventory), "a zero duration counts as 1 ms");
        inventory.melrirex$setOpenTime(0L);
        cfg.easeInDuration = LONG;
        assertEquals(1.0f, ScreenAnimator.getProgress(inventory), "an unset open time is fully shown");
        client.escape();
        inventory.melrirex$setCloseStartTime(ago(5));
        assertEquals(0.0f, ScreenAnimator.getProgress(inventory));
        cfg.easeOutDuration = LONG;
        cfg.disableEaseOut = true;
        assertEquals(0.0f, ScreenAnimator.getProgress(inventory));
    }
}
