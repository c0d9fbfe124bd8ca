// stand-in for Minecraft's GameRenderer: counts blur passes
package net.minecraft;

public class class_757 {

    public int blurPasses;

    public void method_57796() {
        blurPasses++;
    }
}
