// Stand-in for Minecraft's World: its block states (air where none is set), the sounds played and a seeded random.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();
    /**
     * Fixed seed, so runs repeat, unlike the game's world.
     */
    private final class_5819 random = new class_5819(0);
    private final boolean client;

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public class_5819 method_8409() { return random; }

    /**
     * Ignores flags and always returns true, unlike the game.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26204() == class_2246.field_10124) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }
}
