// Stand-in for Minecraft's ItemPlacementContext: the facing of the player who places.
package net.minecraft;

public record class_1750(class_2350 method_8042) {}
