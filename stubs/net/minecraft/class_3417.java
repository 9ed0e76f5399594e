// Stand-in for Minecraft's SoundEvents: the TNT-primed sound.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15079 = class_3414.method_47908(class_2960.method_60655("minecraft", "entity.tnt.primed"));
}
