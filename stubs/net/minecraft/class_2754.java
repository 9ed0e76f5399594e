// Stand-in for Minecraft's EnumProperty.
package net.minecraft;

public record class_2754<T extends Enum<T>>(String name, Class<T> type) {}
