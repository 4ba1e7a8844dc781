// Stands in for the game's EntityType: the mannequin type, which creates mannequins not yet in a world.
package net.minecraft;

public class class_1299<T> {

    public static final class_1299<class_11891> field_62515 = new class_1299<>();

    /**
     * Never returns null here, while the game's create may.
     */
    public T method_5883(class_3218 world, class_3730 reason) { return (T) new class_11891(world); }
}
