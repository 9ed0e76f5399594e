// Stand-in for Minecraft's Block: its state manager and the game's defaults for what a block overrides.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final class_2689<class_2248, class_2680> stateManager;
    private final class_5321<class_2248> key;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        key = settings.key;
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2754<?>, Object> values = new HashMap<>();
        for (class_2754<?> property : builder.properties) {
            values.put(property, property.type().getEnumConstants()[0]);
        }
        stateManager = new class_2689<>(new class_2680(this, values));
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {}

    public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {}

    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    /**
     * Always a full cube; the game's default returns the outline shape for collidable blocks and
     * an empty shape otherwise.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    public boolean method_9579(class_2680 state) { return false; }

    /**
     * The game prints Block{namespace:path}; this prints only the id.
     */
    @Override
    public String toString() { return key == null ? super.toString() : key.value().toString(); }
}
