// Stand-in for the game's CreativeInventoryScreen (class_481).
package net.minecraft;

public class class_481 extends class_465<Object> {
    public class_481() {
        super(class_2561.method_43470("Creative"));
        field_2792 = 195;
        field_2779 = 136;
    }
}
