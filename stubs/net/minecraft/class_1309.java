// Stands in for the game's LivingEntity: it dies through onDeath, and its damage tracker tells its death message.
package net.minecraft;

public class class_1309 extends class_1297 {

    private final class_1283 damageTracker = new class_1283(this);
    private boolean dead;

    public class_1309(class_3218 world) { super(world); }
    public void method_5768(class_3218 world) { method_6078(new class_1282()); }
    public void method_6078(class_1282 damageSource) { dead = true; }
    public class_1283 method_6066() { return damageTracker; }

    @Override
    public boolean method_5805() { return !dead; }
}
