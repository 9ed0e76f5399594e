/*
 * Drives the propane tank mod through Main's host calls and checks what ends up in the worlds,
 * registries, tab events and colour registry. Main.start runs once for the whole class, and the
 * static part-to-main map is emptied before each test, so every test builds its own worlds and
 * tanks. A tank placed at ORIGIN by a player facing south fills ORIGIN, BODY and VALVE, which
 * several tests rely on. The worlds record blocks, spawned TNT, sounds and particle totals for the
 * assertions.
 */
package lorrenor;

import static lorrenor.PropaneTankTnt.MAIN_ITEM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import example.Main;
import lorrenor.block.ModelPartBlock;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_3417;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PropaneTankTntTest {
    static final class_2338 ORIGIN = new class_2338(0, 64, 0);
    /**
     * The body's spot for a player facing south is one block along +z; other facings move it, as
     * the placing test maps out.
     */
    static final class_2338 BODY = ORIGIN.method_10069(0, 0, 1);
    /**
     * The valve sits one block above the main block whatever the facing.
     */
    static final class_2338 VALVE = ORIGIN.method_10069(0, 1, 0);

    /**
     * Runs once per class because the registry stub throws on a duplicate id, so starting the mod
     * a second time would fail.
     */
    @BeforeAll
    static void startMod() throws Exception {
        Main.start();
    }

    /**
     * The part-to-main map is static and outlives each test's worlds; without clearing it, a link
     * left by an earlier tank could make the null check on a skipped valve fail.
     */
    @BeforeEach
    void forgetPlacedStructures() {
        ModelPartBlock.BLOCK_TO_MAIN.clear();
    }

    static class_2248 block(String name) {
        return PropaneTankTnt.MODEL_BLOCKS.get(name);
    }

    static class_2960 id(String path) {
        return class_2960.method_60655(PropaneTankTnt.MOD_ID, path);
    }

    /**
     * A server world with one south-facing tank, whose blocks sit at ORIGIN, BODY and VALVE.
     */
    static class_3218 worldWithTank() {
        class_3218 world = new class_3218();
        Main.place(world, ORIGIN, class_2350.field_11035);
        return world;
    }

    @Test
    void mainStartRegistersTheStructureTheItemTheSoundAndTheTabs() {
        // Each of the three blocks must be the very object registered under the mod's namespace
        // and its own name.
        for (String name : List.of("propane_tank", "propane_tank_body", "propane_tank_valve")) {
            assertSame(block(name), class_7923.field_41175.method_10223(id(name)));
        }
        assertSame(MAIN_ITEM, class_7923.field_41178.method_10223(id("propane_tank")));
        assertSame(PropaneTankTnt.PROPANE_EXPLODE_SOUND, class_7923.field_41172.method_10223(id("propane_tank_explode")));
        // invoke runs the tab listeners on a new entries list, so each tab must receive the main
        // item once and nothing else.
        assertEquals(List.of(MAIN_ITEM), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoke());
        assertEquals(List.of(MAIN_ITEM), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoke());
    }

    @Test
    void clientStartGivesEveryBlockAColourProvider() {
        assertEquals(3, PropaneTankTnt.MODEL_BLOCKS.size());
        for (class_2248 block : PropaneTankTnt.MODEL_BLOCKS.values()) {
            class_322 provider = ColorProviderRegistry.BLOCK.get(block);
            // Tint index -1 must give white 0xFFFFFF, while 7 comes back as 7, all with a null
            // world.
            assertEquals(0xFFFFFF, provider.method_1697(block.method_9564(), null, ORIGIN, -1));
            assertEquals(7, provider.method_1697(block.method_9564(), null, ORIGIN, 7));
        }
    }

    @Test
    void placingBuildsTheStructureTurnedToFaceThePlayer() {
        // The body goes one block in the direction the player faces: north gives z - 1, east x + 1
        // and west x - 1.
        Map<class_2350, class_2338> bodyFor = Map.of(
            class_2350.field_11035, BODY,
            class_2350.field_11043, ORIGIN.method_10069(0, 0, -1),
            class_2350.field_11034, ORIGIN.method_10069(1, 0, 0),
            class_2350.field_11039, ORIGIN.method_10069(-1, 0, 0));
        bodyFor.forEach((playerFacing, body) -> {
            class_3218 world = new class_3218();
            Main.place(world, ORIGIN, playerFacing);
            assertEquals(Set.of(ORIGIN, body, VALVE), world.blocks.keySet());
            class_2680 state = world.method_8320(body);
            assertSame(block("propane_tank_body"), state.method_26204());
            // The body faces back at the player: for a south-facing player, ordinal 1 XOR 1 gives
            // north.
            assertEquals(playerFacing.method_10153(), state.method_11654(ModelPartBlock.FACING));
            assertEquals(ORIGIN, ModelPartBlock.getMainBlockPos(body));
        });
    }

    @Test
    void placingSkipsOccupiedPositionsAndBuildsNothingOnAClient() {
        class_3218 world = new class_3218();
        class_2680 occupied = block("propane_tank_body").method_9564();
        // Fill the valve's spot first, so placement finds it taken.
        world.method_8652(VALVE, occupied, 3);
        Main.place(world, ORIGIN, class_2350.field_11035);
        assertSame(occupied, world.method_8320(VALVE));
        // The taken spot keeps its state and gets no link, while the free body spot is still built
        // and linked, so a taken spot skips only itself.
        assertNull(ModelPartBlock.getMainBlockPos(VALVE));
        assertEquals(ORIGIN, ModelPartBlock.getMainBlockPos(BODY));

        class_1937 client = new class_1937(true);
        Main.place(client, ORIGIN, class_2350.field_11035);
        // Only the main block that Main.place sets itself remains, so the mod adds no parts on a
        // client.
        assertEquals(Set.of(ORIGIN), client.blocks.keySet());
    }

    @Test
    void aPartDestroyedByAnExplosionSpawnsTntWithAFuseOf5To19() {
        class_3218 world = worldWithTank();
        class_2680 body = world.method_8320(BODY);
        // Each round puts the body back and explodes it again; the test expects 300 draws from the
        // world's fixed-seed random to hit all 15 fuse values.
        for (int i = 0; i < 300; i++) {
            world.method_8652(BODY, body, 3);
            Main.explode(world, BODY);
        }
        Set<Integer> fuses = world.entities.stream().map(class_1541::method_6969).collect(Collectors.toSet());
        // The set must equal 5..19 inclusive: no fuse outside it and each of the 15 values seen at
        // least once.
        assertEquals(IntStream.rangeClosed(5, 19).boxed().collect(Collectors.toSet()), fuses);
        class_1541 tnt = world.entities.get(0);
        // The first TNT spawns at the body's block centre: (0, 64, 1) plus 0.5 on each axis gives
        // (0.5, 64.5, 1.5).
        assertEquals(List.of(0.5, 64.5, 1.5), List.of(tnt.x, tnt.y, tnt.z));
        assertEquals(PropaneTankTnt.PROPANE_EXPLODE_SOUND, world.sounds.get(0));
    }

    @Test
    void aPartsShapeIsItsBoundsInSixteenthsOrAFullCube() {
        class_2248 valve = block("propane_tank_valve");
        // In block units; in sixteenths this is 4 to 12 across and 0 to 8 high, and both the
        // valve's shapes must match it.
        class_265 halfHeight = class_259.method_1081(0.25, 0, 0.25, 0.75, 0.5, 0.75);
        assertEquals(halfHeight, valve.method_9530(valve.method_9564(), null, VALVE, null));
        assertEquals(halfHeight, valve.method_9549(valve.method_9564(), null, VALVE, null));
        class_2248 body = block("propane_tank_body");
        assertEquals(class_259.method_1077(), body.method_9549(body.method_9564(), null, BODY, null));
    }

    @Test
    void flintAndSteelOnAnyPartLightsTheWholeTank() {
        class_3218 world = worldWithTank();
        class_1799 flint = new class_1799(class_1802.field_8884, 1);
        // Lighting the valve, not the main block, must still return field_5812 and act on the
        // whole tank.
        assertEquals(class_1269.field_5812, Main.use(world, VALVE, new class_1657(flint, false)));
        assertTrue(world.blocks.isEmpty());
        // All three blocks are gone but only one TNT is spawned, not one per part.
        assertEquals(1, world.entities.size());
        class_1541 tnt = world.entities.get(0);
        // The TNT sits at the main block's centre, (0, 64, 0) plus 0.5 on each axis, with a fuse
        // of 50 rather than the 5..19 of an exploded part.
        assertEquals(List.of(0.5, 64.5, 0.5, 50.0), List.of(tnt.x, tnt.y, tnt.z, (double) tnt.method_6969()));
        // Order matters: field_15079 is played before the mod's explosion sound.
        assertEquals(List.of(class_3417.field_15079, PropaneTankTnt.PROPANE_EXPLODE_SOUND), world.sounds);
        // The world sums the count of every particle call, so 15 is the total across all calls.
        assertEquals(15, world.particles);
        assertEquals(1, flint.method_7919());
    }

    @Test
    void lightingSparesBlocksThatTookTheMinedPartsPlaces() {
        class_3218 world = worldWithTank();
        // Put an unrelated block on the valve's spot and air on the main block's spot, which drops
        // that entry, so only BODY is still from the first tank.
        world.method_8652(VALVE, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 3);
        world.method_8652(ORIGIN, class_2246.field_10124.method_9564(), 3);
        class_2338 next = ORIGIN.method_10069(0, 0, -1);
        // A second tank one block north, facing south, puts its body on ORIGIN and its valve at
        // (0, 65, -1).
        Main.place(world, next, class_2350.field_11035);
        Main.use(world, BODY, new class_1657(new class_1799(class_1802.field_8884, 1), false));
        // Lighting the first tank's body removes only BODY: the foreign block, the second tank's
        // body on ORIGIN and the rest of the second tank all stay.
        assertEquals(Set.of(VALVE, ORIGIN, next, next.method_10069(0, 1, 0)), world.blocks.keySet());
    }

    @Test
    void aFireChargeIsUsedUpUnlessCreativeAndOtherItemsOrAClientLightNothing() {
        for (boolean creative : new boolean[] {false, true}) {
            class_1799 charge = new class_1799(class_1802.field_8814, 2);
            class_3218 world = worldWithTank();
            Main.use(world, BODY, new class_1657(charge, creative));
            assertTrue(world.blocks.isEmpty());
            // Outside creative one charge is used, 2 down to 1; in creative both remain, and the
            // tank is lit either way.
            assertEquals(creative ? 2 : 1, charge.method_7947());
        }
        class_3218 world = worldWithTank();
        // Any other item, here the tank item, gets field_52423, the same result as the block
        // stub's default, and leaves the blocks and entities untouched.
        assertEquals(class_1269.field_52423, Main.use(world, ORIGIN, new class_1657(new class_1799(MAIN_ITEM, 1), false)));
        assertEquals(3, world.blocks.size());
        assertTrue(world.entities.isEmpty());

        class_1937 client = new class_1937(true);
        Main.place(client, ORIGIN, class_2350.field_11035);
        // On a client, flint and steel lights nothing and the lone main block stays.
        Main.use(client, ORIGIN, new class_1657(new class_1799(class_1802.field_8884, 1), false));
        assertEquals(Set.of(ORIGIN), client.blocks.keySet());
    }
}
