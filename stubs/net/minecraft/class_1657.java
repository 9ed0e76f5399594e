// Stand-in for Minecraft's PlayerEntity: what it holds in its main hand and whether it is creative.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1799 mainHand;
    private final boolean creative;

    public class_1657(class_1799 mainHand, boolean creative) {
        this.mainHand = mainHand;
        this.creative = creative;
    }

    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    public boolean method_68878() { return creative; }
}
