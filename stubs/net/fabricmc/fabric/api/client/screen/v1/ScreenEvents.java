// stand-in for Fabric API's ScreenEvents
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public interface ScreenEvents {

    Event<AfterInit> AFTER_INIT = new Event<>();

    static Event<AfterRender> afterRender(class_437 screen) {
        return screen.afterRender;
    }

    interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
