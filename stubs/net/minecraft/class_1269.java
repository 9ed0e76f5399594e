// Stand-in for Minecraft's ActionResult: SUCCESS, and PASS_TO_DEFAULT_BLOCK_ACTION, a block's default.
package net.minecraft;

public enum class_1269 { field_5812, field_52423 }
