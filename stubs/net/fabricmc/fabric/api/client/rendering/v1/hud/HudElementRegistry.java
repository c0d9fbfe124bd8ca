// stand-in for Fabric API's HudElementRegistry
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudElementRegistry {

    List<BiConsumer<class_332, class_9779>> ELEMENTS = new ArrayList<>();

    static void addLast(class_2960 id, BiConsumer<class_332, class_9779> element) {
        // The id is dropped here; Fabric keeps it to replace or remove the element.
        ELEMENTS.add(element);
    }
}
