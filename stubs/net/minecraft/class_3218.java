// Stand-in for Minecraft's ServerWorld: a world that is not a client, with the entities and particles it spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_1541> entities = new ArrayList<>();
    public int particles;

    public class_3218() { super(false); }

    public int method_14199(class_2398 particle, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
        return count;
    }

    public boolean method_30736(class_1541 entity) { return entities.add(entity); }
}
