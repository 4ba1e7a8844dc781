// Stands in for the game's ServerPlayerEntity: a player whose messages are printed (in singleplayer, to the chat).
package net.minecraft;

public class class_3222 extends class_1297 {

    private final String name;
    private final int permissionLevel;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world);
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public int method_5691() { return permissionLevel; }

    /**
     * Overlay is ignored, unlike the game's action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (method_73183().method_8503().method_3724()) {
            class_310.method_1551().field_1705.method_1743().method_1812(message);
        } else {
            System.out.println("[" + name + "] " + message.getString());
        }
    }
}
