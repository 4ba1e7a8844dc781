// Stands in for the game's ServerCommandSource: the player who typed a command.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {

    private final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }
    public void method_45068(class_2561 message) { player.method_7353(message, false); }

    public void method_9213(class_2561 message) {
        // This recolours a copy with 0xFF5555, while the game appends the message to an empty text
        // formatted red.
        player.method_7353(message.method_27661().method_10862(message.method_10866().method_36139(0xFF5555)), false);
    }

    public class_243 method_9222() { return player.pos; }
    public class_241 method_9210() { return new class_241(player.pitch, player.yaw); }
    public class_3218 method_9225() { return player.method_73183(); }
    public boolean method_9259(int level) { return player.method_5691() >= level; }
    public MinecraftServer method_9211() { return player.method_73183().method_8503(); }
}
