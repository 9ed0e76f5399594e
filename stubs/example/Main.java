// Example launch: does the host's part on the stand-ins (the loader starts the mod, the game places, lights and
// explodes propane tanks) and prints what the mod did.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_322;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_7706;

import lorrenor.PropaneTankTnt;
import lorrenor.block.ModelPartBlock;

public final class Main {
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Tab field_40202 received " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoke());
        System.out.println("Tab field_40198 received " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoke());

        class_3218 world = new class_3218();
        place(world, new class_2338(0, 64, 0), class_2350.field_11034);
        System.out.println("Placed by a player facing east:");
        printBlocks(world);

        class_1799 flint = new class_1799(class_1802.field_8884, 1);
        System.out.println("Flint and steel used on the valve: " + use(world, new class_2338(0, 65, 0), new class_1657(flint, false)));
        System.out.println("Blocks left: " + world.blocks.size() + "; sounds played: " + world.sounds);
        class_1541 lit = world.entities.get(0);
        System.out.println("TNT at " + lit.x + ", " + lit.y + ", " + lit.z + " with fuse " + lit.method_6969()
            + "; " + world.particles + " particles; flint and steel damage " + flint.method_7919());

        class_2338 second = new class_2338(10, 64, 10);
        place(world, second, class_2350.field_11043);
        class_2338 part = second.method_10069(0, 1, 0);
        explode(world, part);
        class_1541 tnt = world.entities.get(world.entities.size() - 1);
        System.out.println("Explosion destroyed " + part + ": TNT with fuse " + tnt.method_6969());

        for (class_2248 block : PropaneTankTnt.MODEL_BLOCKS.values()) {
            class_322 provider = ColorProviderRegistry.BLOCK.get(block);
            System.out.printf("Colour of %s: tint -1 gives %06X, tint 0 gives %d%n", block,
                provider.method_1697(block.method_9564(), world, null, -1), provider.method_1697(block.method_9564(), world, null, 0));
        }
    }

    /** Reads fabric.mod.json as the loader does and starts its "main", then its "client" entrypoints. */
    public static void start() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Takes each entry as a plain class name; Fabric Loader also accepts field or method
        // references and adapter objects.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints always run here, as on a client; a dedicated server would skip them.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Places the main item as the game does for a player facing that way. */
    public static void place(class_1937 world, class_2338 pos, class_2350 playerFacing) {
        class_2248 block = PropaneTankTnt.MAIN_BLOCK;
        class_2680 state = block.method_9605(new class_1750(playerFacing));
        // Skips the game's check that the spot can be replaced, and passes a null placer.
        world.method_8652(pos, state, 3);
        block.method_9567(world, pos, state, null, new class_1799(PropaneTankTnt.MAIN_ITEM, 1));
    }

    /** Uses the player's main-hand item on the block, as the game does on a right click. */
    public static class_1269 use(class_1937 world, class_2338 pos, class_1657 player) {
        class_2680 state = world.method_8320(pos);
        // Passes an empty hit result, where the game gives the hit's position and side.
        return state.method_26204().method_55765(player.method_5998(class_1268.field_5808), state, world, pos, player, class_1268.field_5808, new class_3965());
    }

    /** Removes the block as an explosion does, then tells the block. */
    public static void explode(class_3218 world, class_2338 pos) {
        class_2248 block = world.method_8320(pos).method_26204();
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        // Passes no explosion, where the game passes the one that broke the block.
        block.method_9586(world, pos, null);
    }

    static void printBlocks(class_1937 world) {
        world.blocks.forEach((pos, state) ->
            System.out.println("  " + pos + " " + state.method_26204() + " facing " + state.method_11654(ModelPartBlock.FACING)));
    }
}
