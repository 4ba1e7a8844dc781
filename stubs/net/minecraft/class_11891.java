// Stands in for the game's MannequinEntity: a living entity with a skin profile and a description that can be hidden.
package net.minecraft;

public class class_11891 extends class_1309 {

    private class_9296 profile = class_9296.method_74889("");
    private class_2561 description;
    private boolean hideDescription;

    public class_11891(class_3218 world) { super(world); }
    public void method_74098(class_9296 profile) { this.profile = profile; }
    public void method_74875(class_2561 description) { this.description = description; }
    public void method_74877(boolean hide) { hideDescription = hide; }

    @Override
    public String toString() {
        return super.toString() + ", skin='" + profile.name() + "', description='" + (description == null ? "" : description.getString())
                + "', descriptionHidden=" + hideDescription + "]";
    }
}
