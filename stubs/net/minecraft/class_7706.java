// Stand-in for Minecraft's ItemGroups: the keys of the two creative tabs the mod adds to.
package net.minecraft;

public class class_7706 {
    private static final class_2960 ITEM_GROUP = class_2960.method_60655("minecraft", "item_group");
    public static final class_5321<class_1761> field_40198 = new class_5321<>(ITEM_GROUP, class_2960.method_60655("minecraft", "field_40198"));
    public static final class_5321<class_1761> field_40202 = new class_5321<>(ITEM_GROUP, class_2960.method_60655("minecraft", "field_40202"));
}
