// Stand-in for the game's KeyBinding (class_304): counts presses until they are taken.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    /** Bindings registered through KeyBindingHelper, by translation key. */
    public static final Map<String, class_304> REGISTERED = new LinkedHashMap<>();

    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** wasPressed: takes one press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }

    /** The key binding's category in the controls list. */
    public record class_11900(String id) {
        public static final class_11900 field_62556 = new class_11900("misc");
    }
}
