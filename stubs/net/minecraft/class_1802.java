// Stand-in for Minecraft's Items: the two that light a propane tank.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8884 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8814 = new class_1792(new class_1792.class_1793());
}
