// Stand-in for Minecraft's AbstractBlock and its Settings, of which only the registry key is kept.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        class_5321<class_2248> key;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        /**
         * This and the next three keep nothing; the game stores each.
         */
        public class_2251 method_9632(float strength) { return this; }

        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_22488() { return this; }

        public class_2251 method_26236(class_4973 predicate) { return this; }
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
