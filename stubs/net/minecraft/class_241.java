// Stands in for the game's Vec2f: a rotation, pitch in x and yaw in y.
package net.minecraft;

public class class_241 {

    public final float field_1343;
    public final float field_1342;

    public class_241(float x, float y) {
        field_1343 = x;
        field_1342 = y;
    }
}
