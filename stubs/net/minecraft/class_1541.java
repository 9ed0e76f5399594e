// Stand-in for Minecraft's TntEntity: primed TNT with its position and fuse.
package net.minecraft;

public class class_1541 {
    public final double x, y, z;
    private int fuse = 80;

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_6967(int fuse) { this.fuse = fuse; }

    public int method_6969() { return fuse; }
}
