/*
 * Registers a color provider for each block in PropaneTankTnt.MODEL_BLOCKS, so it relies on the
 * common initializer having filled that map first; with an empty map, nothing is registered.
 */
package lorrenor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2248;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class PropaneTankTntClient implements ClientModInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger("PropaneTankTntClient");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Propane Tank Tnt client...");
        for (class_2248 block : PropaneTankTnt.MODEL_BLOCKS.values()) {
            ColorProviderRegistry.BLOCK.register(
                (state, world, pos, tintIndex) -> {
                    // A tint index of -1 yields white, and any other index is returned unchanged
                    // as the color, so index 2 gives 0x000002.
                    if (tintIndex == -1) {
                        return 0xFFFFFF;
                    }
                    return tintIndex;
                },
                block
            );
        }
        LOGGER.info("Registered color providers for {} model blocks", PropaneTankTnt.MODEL_BLOCKS.size());
        LOGGER.info("Propane Tank Tnt client initialized!");
    }
}
