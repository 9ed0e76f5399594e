// Stand-in for Minecraft's ItemStack: an item, its count and its damage.
package net.minecraft;

public class class_1799 {
    private final class_1935 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    /**
     * Only adds damage; the game also replaces a broken stack.
     */
    public class_1799 method_60986(int amount, class_1935 itemAfterBreaking, class_1309 entity, class_1304 slot) {
        damage += amount;
        return this;
    }

    public void method_7934(int amount) { count -= amount; }

    public int method_7947() { return count; }

    public int method_7919() { return damage; }
}
