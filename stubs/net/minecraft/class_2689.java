// Stand-in for Minecraft's StateManager and its Builder, which collects a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public record class_2689<O, S>(S method_11664) {
    public static class class_2690<O, S> {
        final List<class_2754<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2754<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
