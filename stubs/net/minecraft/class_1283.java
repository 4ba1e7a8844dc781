// Stands in for the game's DamageTracker: tells a killed entity's death message.
package net.minecraft;

public class class_1283 {

    private final class_1309 entity;

    public class_1283(class_1309 entity) { this.entity = entity; }

    public class_2561 method_5548() {
        class_2561 name = entity.customName == null ? class_2561.method_43470("Mannequin") : entity.customName.method_27661();
        return class_2561.method_43473().method_10852(name).method_10852(class_2561.method_43470(" was killed"));
    }
}
