// Stand-in for the game's InventoryScreen (class_490), the player inventory.
package net.minecraft;

public class class_490 extends class_465<Object> {
    public class_490() {
        super(class_2561.method_43470("Inventory"));
    }
}
