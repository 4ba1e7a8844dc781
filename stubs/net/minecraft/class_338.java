// Stands in for the game's ChatHud: prints each line added to the chat.
package net.minecraft;

public class class_338 {

    public void method_1812(class_2561 message) { System.out.println("[Chat] " + message.getString()); }
}
