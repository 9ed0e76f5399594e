// Stand-in for Minecraft's BlockState: its block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Equal by value and rebuilt per change; the game shares instances.
 */
public record class_2680(class_2248 method_26204, Map<class_2754<?>, Object> values) {
    public <T extends Enum<T>> class_2680 method_11657(class_2754<T> property, T value) {
        method_11654(property);
        Map<class_2754<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(method_26204, changed);
    }

    public <T extends Enum<T>> T method_11654(class_2754<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use " + property.name() + " on " + method_26204);
        }
        return property.type().cast(values.get(property));
    }

    public boolean method_45474() { return method_26204 == class_2246.field_10124; }
}
