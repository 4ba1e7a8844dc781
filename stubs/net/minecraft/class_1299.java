// Stands in for the game's EntityType: the mannequin type, which creates mannequins not yet in a world.
package net.minecraft;

public class class_1299 {

    public static final class_1299 field_62515 = new class_1299();

    public class_1297 method_5883(class_3218 world, class_3730 reason) { return new class_11891(world); }
}
