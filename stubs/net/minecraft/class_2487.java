// Stands in for the game's NbtCompound: values by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10566(String key, Object value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }

    public String method_68564(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    public boolean method_10545(String key) { return values.containsKey(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        // This copy is shallow, so nested values are shared, while the game's NbtCompound copy
        // copies each element.
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
