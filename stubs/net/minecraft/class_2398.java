// Stand-in for Minecraft's ParticleTypes: each value is one particle type.
package net.minecraft;

public enum class_2398 { field_11240, field_11237 }
