// stand-in for Minecraft's DrawContext: records each fill
package net.minecraft;

import java.util.List;

public record class_332(int method_51421, int method_51443, List<String> fills) {

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(String.format("%d,%d to %d,%d in 0x%X", x1, y1, x2, y2, color));
    }
}
