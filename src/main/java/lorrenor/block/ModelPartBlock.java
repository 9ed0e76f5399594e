/*
 * Defines the part blocks of the model. Each part carries a facing and uses a fixed shape from the
 * structure JSON. When the main part is placed, it spawns the sibling parts at rotated offsets and
 * records each position in the static BLOCK_TO_MAIN map. Using field_8884 or field_8814 on a part
 * finds its main position, clears that structure, plays sounds and spawns a class_1541 entity with
 * a fixed fuse. A part handled by method_9586 spawns one with a short random fuse instead. The map
 * lives only in memory and is keyed by position alone, not by world.
 */
package lorrenor.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

import lorrenor.PropaneTankTnt;

/**
 * ModelPartBlock - A block that is part of a model structure.
 * Represents one 1x1x1 unit in a larger block formation.
 */
public class ModelPartBlock extends class_2248 {

    /**
     * Declared in method_9515; the constructor defaults it to field_11043, the direction
     * rotateOffset leaves unrotated.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    // Store the full model name for reference
    private final String modelName;
    /**
     * Returned unchanged by both shape overrides for every state, so it does not turn with FACING.
     */
    private final class_265 shape;
    // Maps each structure block position to the position of its main block
    public static final Map<class_2338, class_2338> BLOCK_TO_MAIN = new HashMap<>();

    public ModelPartBlock(class_4970.class_2251 settings, String modelName) {
        this(settings, modelName, class_259.method_1077());
    }

    public ModelPartBlock(class_4970.class_2251 settings, String modelName, class_265 shape) {
        super(settings);
        this.modelName = modelName;
        this.shape = shape;
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    public String getModelName() {
        return modelName;
    }

    public static final int STRUCTURE_SIZE = 1;
    // Offset to make structure center at the clicked block's position
    public static final double STRUCTURE_CENTER_OFFSET_X = 0.0;
    public static final double STRUCTURE_CENTER_OFFSET_Y = 0.5;
    public static final double STRUCTURE_CENTER_OFFSET_Z = 0.0;

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing set here is what method_9567 later passes to placeStructure to rotate the
        // sibling offsets.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);

        // Runs only when method_8608 is false, the branch that casts to class_3218, and only for
        // the instance PropaneTankTnt registered as main, so the sibling parts never start
        // placement.
        if (!world.method_8608() && PropaneTankTnt.isMainBlock(this)) {
            class_2350 facing = state.method_11654(FACING);
            placeStructure((class_3218) world, pos, facing);
        }
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Any other stack falls through to the default handling.
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) {
            return super.method_55765(stack, state, world, pos, player, hand, hit);
        }
        if (!world.method_8608()) {
            ignite((class_3218) world, pos, player);
        }
        return class_1269.field_5812;
    }

    public void ignite(class_3218 world, class_2338 pos, @Nullable class_1657 player) {
        // Null for a position placeStructure never recorded; the clicked position is then used as
        // the main one.
        class_2338 mainPos = getMainBlockPos(pos);
        if (mainPos == null) mainPos = pos;
        // Offset center to match structure center
        double centerX = mainPos.method_10263() + 0.5 + STRUCTURE_CENTER_OFFSET_X;
        double centerY = mainPos.method_10264() + 0.5;
        double centerZ = mainPos.method_10260() + 0.5 + STRUCTURE_CENTER_OFFSET_Z;

        removeStructure(world, mainPos);

        world.method_43128(null, centerX, centerY, centerZ,
            class_3417.field_15079, class_3419.field_15245, 1.5f, 0.7f);

        world.method_43128(null, centerX, centerY, centerZ,
            PropaneTankTnt.PROPANE_EXPLODE_SOUND, class_3419.field_15245, 2.0f, 1.0f);

        class_1541 tntEntity = new class_1541(world, centerX, centerY, centerZ, player);
        // 50 ticks, which is 2.5 seconds at the game's 20 ticks per second.
        tntEntity.method_6967(PROPANE_FUSE_TICKS);
        world.method_30736(tntEntity);

        // Each horizontal offset is (r - 0.5) * 0.8 for a draw r from method_43058, so a draw of
        // 0.9 puts a particle 0.32 from the center; the second loop uses 0.6 and a taller 0.8
        // vertical spread.
        for (int i = 0; i < 10; i++) {
            double ox = (world.method_8409().method_43058() - 0.5) * 0.8;
            double oy = world.method_8409().method_43058() * 0.5;
            double oz = (world.method_8409().method_43058() - 0.5) * 0.8;
            world.method_14199(class_2398.field_11240, false, false,
                centerX + ox, centerY + oy, centerZ + oz, 1, 0, 0.05, 0, 0.02);
        }

        for (int i = 0; i < 5; i++) {
            double ox = (world.method_8409().method_43058() - 0.5) * 0.6;
            double oy = world.method_8409().method_43058() * 0.8;
            double oz = (world.method_8409().method_43058() - 0.5) * 0.6;
            world.method_14199(class_2398.field_11237, false, false,
                centerX + ox, centerY + oy, centerZ + oz, 1, 0, 0.1, 0, 0.01);
        }

        // Null when ignition has no player, and then no item is changed; the stack is read from
        // hand field_5808.
        if (player != null) {
            class_1799 heldItem = player.method_5998(class_1268.field_5808);
            // Flint and steel loses one point of durability; a fire charge is used up unless the
            // player is in creative mode.
            if (heldItem.method_31574(class_1802.field_8884)) {
                heldItem.method_60986(1, class_1802.field_8884, player, class_1304.field_6173);
            } else if (heldItem.method_31574(class_1802.field_8814) && !player.method_68878()) {
                heldItem.method_7934(1);
            }
        }
    }

    private static final int PROPANE_FUSE_TICKS = 50;

    @Override
    public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {
        // Centers on this part's own position, not the main block's, and leaves BLOCK_TO_MAIN
        // untouched, so each part reached here spawns its own entity.
        double centerX = pos.method_10263() + 0.5;
        double centerY = pos.method_10264() + 0.5;
        double centerZ = pos.method_10260() + 0.5;

        world.method_43128(null, centerX, centerY, centerZ,
            PropaneTankTnt.PROPANE_EXPLODE_SOUND, class_3419.field_15245, 2.5f, 0.8f);

        class_1541 tntEntity = new class_1541(world, centerX, centerY, centerZ, null);
        // The fuse is 5 plus method_43048(15), so a draw of 7 gives 12 ticks.
        tntEntity.method_6967(5 + world.method_8409().method_43048(15));
        world.method_30736(tntEntity);

        super.method_9586(world, pos, explosion);
    }

    private void removeStructure(class_3218 world, class_2338 mainPos) {
        // Matching keys are gathered first because removing from the HashMap while iterating its
        // entry set would throw ConcurrentModificationException.
        List<class_2338> toRemove = new ArrayList<>();
        for (Map.Entry<class_2338, class_2338> entry : BLOCK_TO_MAIN.entrySet()) {
            if (entry.getValue().equals(mainPos)) {
                toRemove.add(entry.getKey());
            }
        }

        // A mapped position whose part was mined may now hold another block, which is left standing.
        for (class_2338 structPos : toRemove) {
            if (world.method_8320(structPos).method_26204() instanceof ModelPartBlock) {
                world.method_8652(structPos, class_2246.field_10124.method_9564(), 3);
            }
            BLOCK_TO_MAIN.remove(structPos);
        }

        // placeStructure maps the origin to itself, so a recorded main position is already in
        // toRemove. This branch clears it only when it was never recorded and isn't a part of
        // another structure, as when ignite fell back to the clicked position.
        if (!toRemove.contains(mainPos) && !BLOCK_TO_MAIN.containsKey(mainPos)) {
            world.method_8652(mainPos, class_2246.field_10124.method_9564(), 3);
        }
    }

    private void placeStructure(class_3218 world, class_2338 origin, class_2350 facing) {
        // Recorded first so removeStructure finds the main position even when no sibling could be
        // placed.
        BLOCK_TO_MAIN.put(origin.method_10062(), origin.method_10062());

        for (PropaneTankTnt.BlockPlacement placement : PropaneTankTnt.getStructurePlacements()) {
            // The zero offset is the main block itself, already in place.
            if (placement.offsetX() == 0 && placement.offsetY() == 0 && placement.offsetZ() == 0) {
                continue;
            }

            int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), facing);
            class_2338 targetPos = origin.method_10069(rotated[0], placement.offsetY(), rotated[1]);

            // Only positions whose current state passes method_45474 receive a part; the others
            // are skipped and never recorded, so a structure can end up partial.
            if (world.method_8320(targetPos).method_45474()) {
                class_2680 siblingState = placement.block().method_9564()
                    .method_11657(FACING, facing);
                world.method_8652(targetPos, siblingState, 3);
                // Track the block as part of this structure
                BLOCK_TO_MAIN.put(targetPos.method_10062(), origin.method_10062());
            }
        }
    }

    /**
     * field_11034 maps (1, 2) to (-2, 1), field_11039 maps it to (2, -1) and field_11035 to (-1,
     * -2), while field_11043 or any other direction leaves it as is.
     */
    private int[] rotateOffset(int offsetX, int offsetZ, class_2350 facing) {
        return switch (facing) {
            case field_11043 -> new int[]{offsetX, offsetZ};
            case field_11035 -> new int[]{-offsetX, -offsetZ};
            case field_11034 -> new int[]{-offsetZ, offsetX};
            case field_11039 -> new int[]{offsetZ, -offsetX};
            default -> new int[]{offsetX, offsetZ};
        };
    }

    /**
     * Returns null for positions that placeStructure never recorded or that removeStructure
     * already cleared.
     */
    public static class_2338 getMainBlockPos(class_2338 pos) {
        return BLOCK_TO_MAIN.get(pos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }

    @Override
    public boolean method_9579(class_2680 state) {
        return true;
    }
}
