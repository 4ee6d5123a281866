/*
 * Builds a two-tab settings screen that edits a private copy of the ConfigManager configuration
 * and writes it back only when Save Changes is pressed. On the first init it takes two copies.
 * Every button lambda changes editing, while original is what Cancel passes back and what Undo
 * copies from. glideInit is the single rebuild path: it calls method_37067, rebuilds both
 * ConfigEntry lists, and then places buttons for the active tab's visible editable rows, the three
 * bottom buttons and the tab buttons. Rendering walks the same list with the same row arithmetic
 * to draw labels, headings and read-only values, and to pick the description shown in the right
 * column.
 */
package com.melrirex.client.gui;

import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.config.GlideConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.jspecify.annotations.Nullable;

/**
 * Two-column config screen for MelriRex.
 *
 * Left column (60%): scrollable options list
 * Right column (40%): description panel for the hovered option
 */
@Environment(EnvType.CLIENT)
public class GlideConfigScreen extends class_437 {

    /**
     * Tab buttons sit at y 0 with this height, so contentTop() at 22 leaves a 2 px gap beneath
     * them.
     */
    private static final int TAB_HEIGHT = 20;
    /**
     * Every entry, section headings included, advances y by this amount in layoutEntries, in
     * rendering and in the scroll bound, so the three must stay in step; 20 px buttons leave 2 px
     * between rows.
     */
    private static final int ROW_HEIGHT  = 22;
    /**
     * Used as width * 60 / 100.0 truncated to int; at width 427 this gives 256.2, so leftW is 256.
     */
    private static final int LEFT_PANEL_RATIO = 60; // 60% left
    private static final int PADDING = 6;

    private final @Nullable class_437 parent;
    /**
     * Stays null until the first init, and that null is the signal method_25426 uses to take the
     * two copies exactly once.
     */
    private GlideConfig editing;
    private GlideConfig original;
    /**
     * 0 selects transitionsEntries and any other value selects compatibilityEntries; tab i sets it
     * to i.
     */
    private int activeTab = 0;
    private final String[] tabNames = {"Transitions", "Compatibility"};

    // Per-tab entry lists
    private List<ConfigEntry> transitionsEntries;
    /**
     * Both lists are rebuilt on every glideInit, and their lambdas read the field editing when
     * called, so a new object assigned by Undo is picked up.
     */
    private List<ConfigEntry> compatibilityEntries;

    // Description for hovered entry
    private @Nullable String hoveredDescription = null;

    // Scroll
    private int scrollOffset = 0;

    public GlideConfigScreen(@Nullable class_437 parent) {
        super(class_2561.method_43470("MelriRex Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Two separate copies are taken on the first init only, so a resize keeps unsaved edits.
        // Buttons change only editing, while original stays as the snapshot that Cancel restores
        // and Undo copies from.
        if (this.editing == null) {
            this.original = ConfigManager.get().copy();
            this.editing  = ConfigManager.get().copy();
        }
        // Reset on every init call, including a resize, so the view always returns to the top.
        this.scrollOffset = 0;
        glideInit();
    }

    private void glideInit() {
        // method_37067 runs before the three layout steps, and each of those builds fresh buttons
        // from the current activeTab, scrollOffset and editing.
        this.method_37067();
        // Must run before layoutEntries, which reads the lists; rendering reads them too, so they
        // exist from the first init onward.
        buildEntries();
        layoutEntries();
        layoutBottomButtons();
        layoutTabButtons();
    }

    // -------------------------------------------------------------------------
    // Build entries
    // -------------------------------------------------------------------------

    private void buildEntries() {
        transitionsEntries = new ArrayList<>();

        // Background Tint
        transitionsEntries.add(new ConfigEntry(
                "Disable Background Tint",
                "Whether to disable the background tint overlay when the inventory is open.",
                () -> boolLabel(editing.disableBackgroundTint),
                btn -> {
                    editing.disableBackgroundTint = !editing.disableBackgroundTint;
                    btn.method_25355(boolLabel(editing.disableBackgroundTint));
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Solid Background Tint",
                "When enabled, the background tint uses a flat solid color. When disabled (default), " +
                "a subtle vertical gradient is used to match the vanilla inventory feel.",
                () -> boolLabel(editing.solidBackgroundTint),
                btn -> {
                    editing.solidBackgroundTint = !editing.solidBackgroundTint;
                    btn.method_25355(boolLabel(editing.solidBackgroundTint));
                }
        ));
        // onPress is null, so layoutEntries adds no button here and rendering draws the supplied
        // text as a read-only value instead.
        transitionsEntries.add(new ConfigEntry(
                "Background Tint Color",
                "The color of the background tint when the inventory is open.",
                () -> class_2561.method_43470(editing.backgroundTintColor),
                null
        ));
        transitionsEntries.add(new ConfigEntry(
                "Disable Background Blur",
                "Whether to disable the background blur effect when the inventory is open.",
                () -> boolLabel(editing.disableBackgroundBlur),
                btn -> {
                    editing.disableBackgroundBlur = !editing.disableBackgroundBlur;
                    btn.method_25355(boolLabel(editing.disableBackgroundBlur));
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Background Blur Intensity",
                "The intensity of the background blur effect (0-100%).",
                () -> class_2561.method_43470(editing.backgroundBlurIntensity + "%"),
                btn -> {
                    // Steps through 0, 10, …, 100 and then (100 + 10) % 110 wraps to 0; a value
                    // off the grid such as 25 climbs to 105 and then wraps to 115 % 110 = 5.
                    editing.backgroundBlurIntensity = (editing.backgroundBlurIntensity + 10) % 110;
                    btn.method_25355(class_2561.method_43470(editing.backgroundBlurIntensity + "%"));
                }
        ));

        // Ease In
        transitionsEntries.add(new ConfigEntry("--- Ease In", null, null, null));
        transitionsEntries.add(new ConfigEntry(
                "Disable Ease In",
                "Whether to disable the opening animation.",
                () -> boolLabel(editing.disableEaseIn),
                btn -> {
                    editing.disableEaseIn = !editing.disableEaseIn;
                    btn.method_25355(boolLabel(editing.disableEaseIn));
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Easing Type",
                "The easing function used for the opening animation curve.",
                () -> editing.easeInEasingType.label(),
                btn -> {
                    editing.easeInEasingType = editing.easeInEasingType.next();
                    btn.method_25355(editing.easeInEasingType.label());
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Animation Type",
                "The animation style used when opening the GUI.",
                () -> editing.easeInAnimationType.label(),
                btn -> {
                    editing.easeInAnimationType = editing.easeInAnimationType.next();
                    btn.method_25355(editing.easeInAnimationType.label());
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Easing Duration",
                "The duration of the opening animation in milliseconds.",
                () -> class_2561.method_43470(editing.easeInDuration + "ms"),
                btn -> {
                    editing.easeInDuration = cycleDuration(editing.easeInDuration);
                    btn.method_25355(class_2561.method_43470(editing.easeInDuration + "ms"));
                }
        ));

        // Ease Out
        transitionsEntries.add(new ConfigEntry("--- Ease Out", null, null, null));
        transitionsEntries.add(new ConfigEntry(
                "Disable Ease Out",
                "Whether to disable the closing animation.",
                () -> boolLabel(editing.disableEaseOut),
                btn -> {
                    editing.disableEaseOut = !editing.disableEaseOut;
                    btn.method_25355(boolLabel(editing.disableEaseOut));
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Easing Type ",
                "The easing function used for the closing animation curve.",
                () -> editing.easeOutEasingType.label(),
                btn -> {
                    editing.easeOutEasingType = editing.easeOutEasingType.next();
                    btn.method_25355(editing.easeOutEasingType.label());
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Animation Type ",
                "The animation style used when closing the GUI.",
                () -> editing.easeOutAnimationType.label(),
                btn -> {
                    editing.easeOutAnimationType = editing.easeOutAnimationType.next();
                    btn.method_25355(editing.easeOutAnimationType.label());
                }
        ));
        transitionsEntries.add(new ConfigEntry(
                "Easing Duration ",
                "The duration of the closing animation in milliseconds.",
                () -> class_2561.method_43470(editing.easeOutDuration + "ms"),
                btn -> {
                    editing.easeOutDuration = cycleDuration(editing.easeOutDuration);
                    btn.method_25355(class_2561.method_43470(editing.easeOutDuration + "ms"));
                }
        ));

        // Compatibility tab
        compatibilityEntries = new ArrayList<>();
        compatibilityEntries.add(new ConfigEntry(
                "Enable MelriRex",
                "Master toggle for all MelriRex animations.",
                () -> boolLabel(editing.enabled),
                btn -> {
                    editing.enabled = !editing.enabled;
                    btn.method_25355(boolLabel(editing.enabled));
                }
        ));
        compatibilityEntries.add(new ConfigEntry(
                "Animate Modded GUIs",
                "Whether to apply animations to modded container screens.",
                () -> boolLabel(editing.animateModdedGUIs),
                btn -> {
                    editing.animateModdedGUIs = !editing.animateModdedGUIs;
                    btn.method_25355(boolLabel(editing.animateModdedGUIs));
                }
        ));
        compatibilityEntries.add(new ConfigEntry(
                "Animate Creative Inventory",
                "Whether to apply animations to the Creative Mode inventory.",
                () -> boolLabel(editing.animateCreativeInventory),
                btn -> {
                    editing.animateCreativeInventory = !editing.animateCreativeInventory;
                    btn.method_25355(boolLabel(editing.animateCreativeInventory));
                }
        ));
        compatibilityEntries.add(new ConfigEntry(
                "Disable On Resize",
                "Reset animation when the game window is resized.",
                () -> boolLabel(editing.disableOnResize),
                btn -> {
                    editing.disableOnResize = !editing.disableOnResize;
                    btn.method_25355(boolLabel(editing.disableOnResize));
                }
        ));
    }

    // -------------------------------------------------------------------------
    // Layout
    // -------------------------------------------------------------------------

    private int contentTop() { return 22; }

    private int contentBottom() { return this.field_22790 - 30; }

    private void layoutEntries() {
        // Both this method and rendering pick the list the same way, so rows and buttons line up.
        List<ConfigEntry> entries = activeTab == 0 ? transitionsEntries : compatibilityEntries;

        int leftW = (int) (this.field_22789 * LEFT_PANEL_RATIO / 100.0);
        int startY = contentTop() + PADDING;
        // At leftW 256 the label half is 128 px wide and the button is 128 − 12 = 116 px wide,
        // placed at x 134.
        int btnWidth = (leftW / 2) - PADDING * 2;
        int labelWidth = leftW / 2;

        // Walk entries; sections are centered headings, not selectable rows
        int y = startY - scrollOffset;
        for (ConfigEntry entry : entries) {
            if (entry.isSection()) {
                y += ROW_HEIGHT;
                continue;
            }
            if (entry.valueLabelSupplier != null && entry.onPress != null) {
                // Only add widget if in visible range
                if (y >= contentTop() && y + 20 <= contentBottom()) {
                    int btnX = labelWidth + PADDING;
                    class_4185 btn = class_4185.method_46430(entry.valueLabelSupplier.get(), b -> {
                        // onPress updates editing and relabels b. glideInit then rebuilds every
                        // button, so the label shown afterwards comes from valueLabelSupplier.
                        entry.onPress.accept(b);
                        // Refresh the button label
                        glideInit();
                    }).method_46434(btnX, y, btnWidth, 20).method_46431();
                    method_37063(btn);
                }
            }
            y += ROW_HEIGHT;
        }
    }

    private void layoutBottomButtons() {
        // Places the row inside the 30 px strip below contentBottom(), with 4 px left beneath the
        // 20 px buttons.
        int bottomY = this.field_22790 - 26;
        int gap = 6;
        int cancelW = 70;
        int undoW   = 60;
        int saveW   = 100;
        // 70 + 60 + 100 + 12 = 242 px. At width 427 the row starts at (427 − 242) / 2 = 92; on
        // narrow windows it never starts left of PADDING.
        int total = cancelW + undoW + saveW + gap * 2;
        int startX = Math.max(PADDING, (this.field_22789 - total) / 2);

        class_4185 cancel = class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> {
            // original is a copy taken at first init, so passing it here drops every edit made in
            // editing.
            ConfigManager.set(original);
            this.field_22787.method_1507(parent);
        }).method_46434(startX, bottomY, cancelW, 20).method_46431();

        class_4185 undo = class_4185.method_46430(class_2561.method_43470("Undo"), btn -> {
            // Copies again rather than assigning original, so later edits cannot alter the
            // snapshot; the screen stays open and rebuilds with the restored values.
            editing = original.copy();
            glideInit();
        }).method_46434(startX + cancelW + gap, bottomY, undoW, 20).method_46431();

        class_4185 save = class_4185.method_46430(class_2561.method_43470("Save Changes"), btn -> {
            ConfigManager.set(editing);
            this.field_22787.method_1507(parent);
        }).method_46434(startX + cancelW + undoW + gap * 2, bottomY, saveW, 20).method_46431();

        this.method_37063(cancel);
        this.method_37063(undo);
        this.method_37063(save);
    }

    private void layoutTabButtons() {
        int leftW = (int) (this.field_22789 * LEFT_PANEL_RATIO / 100.0);
        // Tabs span only the left column, splitting it evenly: 128 px each at leftW 256.
        int tabW = leftW / tabNames.length;
        for (int i = 0; i < tabNames.length; i++) {
            final int idx = i;
            class_4185 tab = class_4185.method_46430(class_2561.method_43470(tabNames[i]), btn -> {
                activeTab = idx;
                // Offsets belong to one list's length, so switching tabs starts the new list at
                // the top.
                scrollOffset = 0;
                glideInit();
            }).method_46434(i * tabW, 0, tabW, TAB_HEIGHT).method_46431();
            this.method_37063(tab);
        }
    }

    // -------------------------------------------------------------------------
    // Render
    // -------------------------------------------------------------------------

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        List<ConfigEntry> entries = activeTab == 0 ? transitionsEntries : compatibilityEntries;

        // Left panel entries
        int leftW = (int) (this.field_22789 * LEFT_PANEL_RATIO / 100.0);
        int startY = contentTop() + PADDING;
        int y = startY - scrollOffset;
        // Cleared every frame, so moving off the rows brings the placeholder text back.
        hoveredDescription = null;

        // Clip region
        graphics.method_44379(0, contentTop(), leftW, contentBottom());

        for (ConfigEntry entry : entries) {
            // Looser than the full-fit test in layoutEntries, so a row partly past either edge
            // shows its label even though it has no button.
            boolean visible = y + ROW_HEIGHT > contentTop() && y < contentBottom();

            if (entry.isSection()) {
                if (visible) {
                    // Expects the name to begin with the four characters "--- ": "--- Ease In"
                    // becomes "Ease In".
                    String sectionName = entry.name.substring(4); // strip "--- "
                    int textW = this.field_22793.method_1727(sectionName);
                    int sx = (leftW - textW) / 2; // center the heading
                    graphics.method_51433(this.field_22793, sectionName, sx, y + 6, 0xFFFFFFFF, false);
                }
                y += ROW_HEIGHT;
                continue;
            }

            if (visible) {
                graphics.method_51433(this.field_22793, entry.name, PADDING, y + 6, 0xFFFFFFFF, false);
                // A value with no button is drawn where its button would be.
                if (entry.valueLabelSupplier != null && entry.onPress == null) {
                    // leftW / 2 + PADDING equals btnX in layoutEntries, so a read-only value sits
                    // exactly where a button would.
                    graphics.method_51439(this.field_22793, entry.valueLabelSupplier.get(), leftW / 2 + PADDING, y + 6, 0xFFFFFFFF, false);
                }

                // Hover detection for description
                if (mouseY >= y && mouseY < y + ROW_HEIGHT && mouseX < leftW) {
                    hoveredDescription = entry.description;
                }
            }
            y += ROW_HEIGHT;
        }

        // Closes the region opened by method_44379 above, so the right column below is drawn
        // without it.
        graphics.method_44380();

        // Right panel
        int rightX = leftW + 12;
        // The right column starts 12 px past the left one and keeps PADDING from the right edge;
        // this width drives wrapping.
        int rightW = this.field_22789 - rightX - PADDING;
        int descY = 38;
        graphics.method_51439(this.field_22793, this.field_22785,
                rightX, descY, 0xFFFFFFFF, false);
        descY += 16;
        List<String> lines = hoveredDescription != null
                ? wrapText(hoveredDescription, rightW)
                : wrapText("Hover an option on the left to see what it does.", rightW);
        for (String line : lines) {
            graphics.method_51433(this.field_22793, line, rightX, descY, 0xFFAAAAAA, false);
            descY += 12;
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        List<ConfigEntry> entries = activeTab == 0 ? transitionsEntries : compatibilityEntries;
        // Section headings take a row too, so they count. The 15 transition entries give 330 px.
        int contentHeight = entries.size() * ROW_HEIGHT;
        // View height is height − 58, e.g. 182 at height 240. That makes maxScroll 330 − 182 =
        // 148.
        int viewHeight = contentBottom() - (contentTop() + PADDING);
        int maxScroll = Math.max(0, contentHeight - viewHeight);
        // A scrollY of 1.0 moves 10 px, and positive values decrease the offset, moving the view
        // back toward the top.
        scrollOffset -= (int)(scrollY * 10);
        // Clamped to [0, maxScroll]: with maxScroll 148, an offset of 145 scrolled by −1.0 becomes
        // 155 and is cut to 148.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        glideInit(); // rebuild widgets at new offset
        return true;
    }

    @Override
    public boolean method_25422() { return true; }

    @Override
    public void method_25419() {
        // Unlike Cancel and Save, nothing is passed to ConfigManager.set here, so the changes held
        // in editing are not written back.
        this.field_22787.method_1507(parent);
    }

    // -------------------------------------------------------------------------
    // Text wrapping helper
    // -------------------------------------------------------------------------

    private List<String> wrapText(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        // Splits on single spaces, so runs of spaces produce empty words, which still add a
        // separating space when joined.
        String[] words = text.split(" ");
        StringBuilder current = new StringBuilder();
        for (String word : words) {
            // The width test runs only when the line already has text, so a word wider than
            // maxWidth on its own is kept whole on its own line.
            if (current.length() > 0 && this.field_22793.method_1727(current + " " + word) > maxWidth) {
                lines.add(current.toString());
                current = new StringBuilder(word);
            } else {
                if (current.length() > 0) current.append(" ");
                current.append(word);
            }
        }
        // For empty text, split yields one empty word, current stays empty, and the method returns
        // an empty list.
        if (current.length() > 0) lines.add(current.toString());
        return lines;
    }

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    private static class_2561 boolLabel(boolean val) {
        return class_2561.method_43470(val ? "Yes" : "No");
    }

    /**
     * Returns the first step above current on the ladder 100, 200, 300, 500, 750, 1000, 2000,
     * 3000, 5000. So 120 goes to 200 and 750 goes to 1000, while 5000 or more wraps to 50, which
     * the next press lifts to 100.
     */
    private static int cycleDuration(int current) {
        if (current < 100) return 100;
        if (current < 200) return 200;
        if (current < 300) return 300;
        if (current < 500) return 500;
        if (current < 750) return 750;
        if (current < 1000) return 1000;
        if (current < 2000) return 2000;
        if (current < 3000) return 3000;
        if (current < 5000) return 5000;
        return 50;
    }

    // -------------------------------------------------------------------------
    // Inner entry class
    // -------------------------------------------------------------------------

    @Environment(EnvType.CLIENT)
    private record ConfigEntry(
            String name,
            @Nullable String description,
            @Nullable Supplier<class_2561> valueLabelSupplier,
            @Nullable Consumer<class_4185> onPress
    ) {
        /**
         * Decided by the name alone, whatever the other three fields hold.
         */
        boolean isSection() { return name.startsWith("---"); }
    }
}
