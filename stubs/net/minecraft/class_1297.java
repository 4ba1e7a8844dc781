// Stands in for the game's Entity: a UUID, custom name, place, invulnerability and custom data in a world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {

    private final String uuid = UUID.randomUUID().toString();
    private final class_3218 world;
    protected class_2561 customName;
    private boolean customNameVisible;
    protected class_243 pos = new class_243(0, 0, 0);
    protected float yaw;
    protected float pitch;
    private boolean invulnerable;
    public class_9279 field_58051 = class_9279.method_57456(new class_2487());

    public class_1297(class_3218 world) { this.world = world; }
    public String method_5845() { return uuid; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }

    public void method_60949(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * Always true here, while the game's Entity reports false once the entity is removed from its
     * world.
     */
    public boolean method_5805() { return true; }
    public class_3218 method_73183() { return world; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + uuid + ", name='" + (customName == null ? "" : customName.getString())
                + "', nameVisible=" + customNameVisible + ", " + pos + ", yaw=" + yaw + ", pitch=" + pitch
                + ", invulnerable=" + invulnerable + ", data=" + field_58051.nbt();
    }
}
