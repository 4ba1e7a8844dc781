// Stands in for the game's Style: bold, obfuscated and colour, each null while unset.
package net.minecraft;

public record class_2583(Boolean bold, Boolean obfuscated, Integer color) {

    public static final class_2583 field_24360 = new class_2583(null, null, null);

    public class_2583 method_10982(Boolean bold) { return new class_2583(bold, obfuscated, color); }
    public class_2583 method_36141(Boolean obfuscated) { return new class_2583(bold, obfuscated, color); }
    public class_2583 method_36139(int color) { return new class_2583(bold, obfuscated, color); }
}
