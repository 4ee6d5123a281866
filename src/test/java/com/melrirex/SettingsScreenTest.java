package com.melrirex;

import static org.junit.jupiter.api.Assertions.*;

import com.melrirex.client.MelriRexClient;
import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.gui.GlideConfigScreen;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;

/**
 * The settings screen at 400 x 240: rows 22 px apart from y 28, buttons at x 126, Cancel, Undo and
 * Save Changes along the bottom.
 */
class SettingsScreenTest extends GameTest {

    static final String KEY = "key.melrirex.open_config";

    int scroll;

    void openSettings() {
        client.method_1507(null);
        client.pressKey(KEY);
        client.tick();
        scroll = 0;
    }

    void clickRow(int row) {
        client.click(130, 30 + 22 * row - scroll);
    }

    void scroll(int notches) {
        client.scroll(100, 100, notches);
        scroll = Math.max(0, Math.min(scroll - 10 * notches, 148));
    }

    /** The text drawn in the value column of a row, or null. */
    String value(int row) {
        for (String line : client.render(0, 0)) {
            String[] xy = line.substring(line.lastIndexOf(' ') + 1).split(",");
            if (line.startsWith("text") && Double.parseDouble(xy[1]) == 34 + 22 * row - scroll
                    && Double.parseDouble(xy[0]) > 100 && Double.parseDouble(xy[0]) < 240) {
                return line.substring(6, line.lastIndexOf('"'));
            }
        }
        return null;
    }

    @Test
    void openConfigKeyOpensSettingsOnlyWhenNoScreenIsOpen() {
        openSettings();
        assertInstanceOf(GlideConfigScreen.class, client.field_1755);

        client.method_1507(new class_490());
        client.pressKey(KEY);
        client.tick();
        assertInstanceOf(class_490.class, client.field_1755);
        client.method_1507(null);
        client.tick();
        assertNull(client.field_1755);
    }

    @Test
    void openConfigFromCodeOpensOverTheCurrentScreenAndReturnsToIt() {
        class_490 inventory = new class_490();
        client.method_1507(inventory);
        MelriRexClient.openConfig(client);
        assertInstanceOf(GlideConfigScreen.class, client.field_1755);
        client.escape();
        assertSame(inventory, client.field_1755);
    }

    @Test
    void transitionsRowsToggleAndCycle() {
        openSettings();
        String frame = frame(0, 0);
        assertTrue(frame.contains("text \"Ease In\""));
        assertEquals("#101010", value(2));
        assertFalse(frame.contains("fill 126.0,72.0"), "Background Tint Color has no button");
        assertEquals("No", value(0));
        clickRow(0);
        assertEquals("Yes", value(0));
        clickRow(0);
        assertEquals("No", value(0));
        clickRow(7);
        assertEquals("Ease In Out Expo", value(7));
        clickRow(7);
        assertEquals("Ease In Out Circ", value(7));

        scroll(-15);
        assertTrue(frame(0, 0).contains("text \"Ease Out\""));
        assertEquals("Expand Middle", value(8));
        clickRow(8);
        assertEquals("Expand Middle Left", value(8));
        clickRow(9);
        assertEquals("500ms", value(9));
        clickRow(14);
        assertEquals("300ms", value(14));
        clickRow(11);
        assertEquals("Yes", value(11));
    }

    @Test
    void blurIntensityStepsByTenAndWraps() {
        ConfigManager.get().backgroundBlurIntensity = 90;
        openSettings();
        for (String expected : new String[] {"100%", "0%", "10%"}) {
            clickRow(4);
            assertEquals(expected, value(4));
        }
        ConfigManager.get().backgroundBlurIntensity = 95;
        openSettings();
        clickRow(4);
        clickRow(4);
        assertEquals("5%", value(4));
    }

    @Test
    void durationsStepUpAndWrapAfterFiveSeconds() {
        ConfigManager.get().easeInDuration = 250;
        openSettings();
        scroll(-15);
        for (String expected : new String[] {"300ms", "500ms", "750ms", "1000ms", "2000ms", "3000ms", "5000ms", "50ms", "100ms", "200ms"}) {
            clickRow(9);
            assertEquals(expected, value(9));
        }
    }

    @Test
    void compatibilityTabTogglesAndStartsAtTheTop() {
        openSettings();
        scroll(-5);
        client.click(150, 10);
        scroll = 0;
        for (int row = 0; row < 4; row++) {
            String before = value(row);
            clickRow(row);
            assertEquals(before.equals("Yes") ? "No" : "Yes", value(row));
        }
        client.click(150, 200);
        client.click(250, 220);
        assertFalse(ConfigManager.get().enabled);
        assertFalse(ConfigManager.get().animateModdedGUIs);
        assertFalse(ConfigManager.get().animateCreativeInventory);
        assertTrue(ConfigManager.get().disableOnResize);
    }

    @Test
    void hoveringARowShowsItsDescriptionWrapped() {
        openSettings();
        String frame = frame(10, 30);
        assertTrue(frame.contains("text \"Whether to disable the\" 252.0,54.0"));
        assertTrue(frame.contains("text \"background tint overlay\" 252.0,66.0"));
        for (int[] mouse : new int[][] {{10, 140}, {300, 30}}) {
            assertTrue(frame(mouse[0], mouse[1]).contains("text \"Hover an option on the\" 252.0,54.0"));
        }
    }

    @Test
    void wheelScrollsTenPixelsANotchWithinTheList() {
        openSettings();
        scroll(-1);
        String frame = frame(0, 0);
        assertTrue(frame.contains("text \"Disable Background Tint\" 6.0,24.0"));
        assertFalse(frame.contains("fill 126.0,18.0"), "a button above the list is not placed");
        assertTrue(frame.contains("fill 126.0,40.0 234.0,60.0"));

        client.scroll(100, 100, -100);
        assertTrue(frame(0, 0).contains("text \"Easing Duration \" 6.0,194.0"));
        client.scroll(100, 100, 100);
        assertTrue(frame(0, 0).contains("text \"Disable Background Tint\" 6.0,34.0"));
    }

    @Test
    void saveChangesMakesTheEditsCurrentAndWritesThem() throws Exception {
        openSettings();
        clickRow(0);
        client.resize(400, 240);
        assertEquals("Yes", value(0), "a resize keeps unsaved edits");
        client.click(250, 220);
        assertNull(client.field_1755);
        assertTrue(ConfigManager.get().disableBackgroundTint);
        String json = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("melrirex.json"));
        assertTrue(json.contains("\"disableBackgroundTint\": true"));
    }

    @Test
    void cancelUndoAndEscapeDropTheEdits() {
        openSettings();
        clickRow(0);
        client.click(180, 220);
        assertInstanceOf(GlideConfigScreen.class, client.field_1755);
        assertEquals("No", value(0));

        clickRow(0);
        client.click(100, 220);
        assertNull(client.field_1755);
        assertFalse(ConfigManager.get().disableBackgroundTint);

        openSettings();
        clickRow(0);
        client.escape();
        assertNull(client.field_1755);
        assertFalse(ConfigManager.get().disableBackgroundTint);
    }
}
