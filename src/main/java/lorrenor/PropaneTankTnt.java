/*
 * Registers a multiblock explosive model at startup: a custom sound, then one block per entry of a
 * JSON structure resource, and a single item for the first entry's block, which is also added to
 * two item groups. loadStructure fills the shared static MODEL_BLOCKS, STRUCTURE_PLACEMENTS,
 * MAIN_BLOCK and MAIN_ITEM. The client initializer and ModelPartBlock read these afterwards, so
 * they only hold data once onInitialize has run. Each BlockPlacement records where a part sits
 * relative to the main block, and ModelPartBlock rotates and places those offsets when the main
 * block is put down.
 */
package lorrenor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lorrenor.block.ModelPartBlock;

public class PropaneTankTnt implements ModInitializer {
    public static final String MOD_ID = "propane-tank-tnt-rstsszfq";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final Gson GSON = new Gson();

    /**
     * Keyed by the block name with any namespace prefix removed, as built in loadStructure; the
     * client iterates its values.
     */
    public static final Map<String, class_2248> MODEL_BLOCKS = new HashMap<>();
    /**
     * Filled in JSON order with unrotated offsets; an entry at (0, 0, 0) is skipped by
     * placeStructure because the main block already occupies that spot.
     */
    public static final List<BlockPlacement> STRUCTURE_PLACEMENTS = new ArrayList<>();
    /**
     * Set to the block built from the first JSON entry. It stays null if the resource is missing
     * or loading fails before that entry is registered, and then isMainBlock matches nothing.
     */
    public static class_2248 MAIN_BLOCK = null;
    public static class_1792 MAIN_ITEM = null;

    public static final class_2960 PROPANE_EXPLODE_ID = class_2960.method_60655(MOD_ID, "propane_tank_explode");
    public static class_3414 PROPANE_EXPLODE_SOUND;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Propane Tank Tnt multiblock mod...");

        // Register custom sound
        PROPANE_EXPLODE_SOUND = class_2378.method_10230(
            class_7923.field_41172,
            PROPANE_EXPLODE_ID,
            class_3414.method_47908(PROPANE_EXPLODE_ID)
        );

        loadStructure();

        // MAIN_ITEM is null when the structure file is absent or failed before its first entry, so
        // no item-group listeners are added then.
        if (MAIN_ITEM != null) {
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(MAIN_ITEM));
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register(entries -> entries.method_45421(MAIN_ITEM));
        }

        LOGGER.info("Propane Tank Tnt multiblock mod initialized! {} blocks registered", MODEL_BLOCKS.size());
    }

    /**
     * Needs a model_name string and a blocks array whose entries each have a three-number offset
     * and a block_id, with optional bounds. Any exception, such as a missing key or malformed
     * JSON, is caught and logged, and blocks registered before the failing entry stay registered.
     */
    private void loadStructure() {
        String structurePath = "/assets/" + MOD_ID + "/lorrenor_structure.json";

        try (InputStream stream = getClass().getResourceAsStream(structurePath)) {
            if (stream == null) {
                LOGGER.warn("Structure file not found at " + structurePath);
                return;
            }

            JsonObject structureInfo = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
            String modelName = structureInfo.get("model_name").getAsString();
            JsonArray blocks = structureInfo.getAsJsonArray("blocks");

            LOGGER.info("Loading model '{}' with {} blocks", modelName, blocks.size());

            String mainBlockName = null;
            int gridSize = structureInfo.has("grid_size") ? structureInfo.get("grid_size").getAsInt() : 3;

            for (int i = 0; i < blocks.size(); i++) {
                JsonObject blockInfo = blocks.get(i).getAsJsonObject();
                JsonArray offset = blockInfo.getAsJsonArray("offset");
                String blockId = blockInfo.get("block_id").getAsString();

                int ox = offset.get(0).getAsInt();
                int oy = offset.get(1).getAsInt();
                int oz = offset.get(2).getAsInt();

                // Keeps only the text after the first colon, so "demo:tank_top" becomes "tank_top"
                // and an id with no colon is used whole; the name is then registered under MOD_ID,
                // not its original namespace.
                String blockName = blockId.contains(":") ? blockId.split(":")[1] : blockId;

                if (mainBlockName == null) {
                    mainBlockName = blockName;
                }

                class_5321<class_2248> blockKey = class_5321.method_29179(
                    class_7924.field_41254,
                    class_2960.method_60655(MOD_ID, blockName)
                );

                // A full cube unless the entry gives bounds
                class_265 shape = class_259.method_1077();
                if (blockInfo.has("bounds")) {
                    JsonObject bounds = blockInfo.getAsJsonObject("bounds");
                    double minX = bounds.get("minX").getAsDouble();
                    double minY = bounds.get("minY").getAsDouble();
                    double minZ = bounds.get("minZ").getAsDouble();
                    double maxX = bounds.get("maxX").getAsDouble();
                    double maxY = bounds.get("maxY").getAsDouble();
                    double maxZ = bounds.get("maxZ").getAsDouble();
                    // Bounds are given in sixteenths of a block, so minY 0 and maxY 8 become 0.0
                    // to 0.5, a half-height shape.
                    shape = class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
                    LOGGER.debug("Block {} using custom shape: ({}, {}, {}) to ({}, {}, {})", blockName, minX, minY, minZ, maxX, maxY, maxZ);
                }

                // The settings carry the same blockKey used for registration below, and every part
                // shares the model name.
                class_2248 block = new ModelPartBlock(
                    class_4970.class_2251.method_9637()
                        .method_63500(blockKey)
                        .method_9632(1.5f)
                        .method_9626(class_2498.field_11544)
                        .method_22488()
                        .method_26236((state, world, pos) -> false),
                    modelName,
                    shape
                );

                class_2378.method_39197(class_7923.field_41175, blockKey, block);
                MODEL_BLOCKS.put(blockName, block);
                STRUCTURE_PLACEMENTS.add(new BlockPlacement(ox, oy, oz, block));

                // True for the first entry, whatever its offset. Only that block gets an item,
                // registered under the same path as the block; the other parts get no item here
                // and appear only through placeStructure.
                if (blockName.equals(mainBlockName)) {
                    MAIN_BLOCK = block;
                    class_5321<class_1792> itemKey = class_5321.method_29179(
                        class_7924.field_41197,
                        class_2960.method_60655(MOD_ID, blockName)
                    );
                    MAIN_ITEM = new class_1747(block, new class_1792.class_1793()
                        .method_63686(itemKey)
                        .method_7889(64)
                        .method_63685());
                    class_2378.method_39197(class_7923.field_41178, itemKey, MAIN_ITEM);
                    LOGGER.info("Registered main block item: {}", blockName);
                }

                LOGGER.debug("Registered block: {} at offset ({}, {}, {})", blockName, ox, oy, oz);
            }

            LOGGER.info("Loaded {} blocks for model '{}'", STRUCTURE_PLACEMENTS.size(), modelName);

        } catch (Exception e) {
            LOGGER.error("Failed to load structure", e);
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public static List<BlockPlacement> getStructurePlacements() {
        return STRUCTURE_PLACEMENTS;
    }

    /**
     * Compares by identity against the block instance registered for the first entry.
     */
    public static boolean isMainBlock(class_2248 block) {
        return MAIN_BLOCK == block;
    }

    /**
     * Offsets are relative to the main block before rotation; ModelPartBlock.rotateOffset turns X
     * and Z by the placed facing and leaves Y as is.
     */
    public record BlockPlacement(int offsetX, int offsetY, int offsetZ, class_2248 block) {}
}
