// Stands in for the game's Text and MutableText: a literal string with a style and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {

    /**
     * Only literal content is held here, while the game's text can also carry translatable,
     * keybind and other content.
     */
    private final String text;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public static class_2561 method_43473() { return new class_2561(""); }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_2583 method_10866() { return style; }
    public List<class_2561> method_10855() { return siblings; }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        StringBuilder result = new StringBuilder(text);
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
}
