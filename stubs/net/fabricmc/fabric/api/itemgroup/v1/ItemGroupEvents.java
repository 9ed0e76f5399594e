// Stand-in for Fabric API's ItemGroupEvents: one event per creative tab, whose listeners fill an entries object.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, ModifyEntries> EVENTS = new HashMap<>();

    public static ModifyEntries modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, key -> new ModifyEntries());
    }

    public static final class ModifyEntries {
        private final List<Consumer<Entries>> listeners = new ArrayList<>();

        public void register(Consumer<Entries> listener) { listeners.add(listener); }

        /** Runs the listeners as the game does when it builds the tab, and returns what they added. */
        public List<class_1935> invoke() {
            Entries entries = new Entries();
            listeners.forEach(listener -> listener.accept(entries));
            return entries.added;
        }
    }

    public static final class Entries {
        private final List<class_1935> added = new ArrayList<>();

        public void method_45421(class_1935 item) { added.add(item); }
    }
}
