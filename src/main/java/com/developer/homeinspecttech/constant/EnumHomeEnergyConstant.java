/*
 * Defines the fixed answer choices for a home energy assessment as nested enums. Each constant
 * pairs a string id with a string resource id, and toString turns that resource id into display
 * text through Globals.getContext(). Several enums also carry a String[] of ids taken from another
 * enum in this class, which ties one choice to another. For example, WallInsulationLevel lists
 * WallConstruction ids, RoofInsulationLevel lists RoofConstruction ids, and
 * FoundationWallInsulationLevel lists FoundationType ids. The heating, cooling and water heater
 * enums add flags and numeric min/max ranges. Every enum copies its constants, in declaration
 * order, into a static list when the class is initialised and returns that list from a static
 * getter.
 */
package com.developer.homeinspecttech.constant;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no instance state. It only groups the nested enums and one int constant, so every member is
 * reached statically, for example EnumHomeEnergyConstant.Panes.SinglePane.
 */
public class EnumHomeEnergyConstant {
    /**
     * The ids contain spaces and slashes, such as "job completion testing/final inspection", so
     * they are not constant names. AssessmentType.valueOf(id) will not find a constant from an id.
     * Finding one by id means scanning getAssessmentTypeList() and comparing getId() values.
     */
    public enum AssessmentType {
        Test("construction-period testing/daily test out",
                R.string.text_Test),
        Initial("audit",
                R.string.text_Initial),
        Preconstruction("preconstruction",
                R.string.text_pre_construction),
        QA("quality assurance/monitoring",
                R.string.text_QA),
        Final("job completion testing/final inspection",
                R.string.text_Final),
        Corrected("corrected",
                R.string.text_Corrected),
        Alternative("approved workscope",
                R.string.text_Alternative);

        /**
         * Java builds enum constants before any other static field of the enum. That means
         * values() already returns all seven constants when the static block below fills this
         * list.
         */
        private static final List<AssessmentType> ASSESSMENT_TYPE_LIST = new ArrayList<>();

        static {
            // values() returns the constants in declaration order, so the list runs from Test to
            // Alternative. Reordering the constants above reorders the list.
            Collections.addAll(ASSESSMENT_TYPE_LIST, AssessmentType.values());
        }

        /**
         * Both fields are package-visible and not final. Each constant sets them once, in the
         * constructor below.
         */
        String id;
        int valueResourceId;

        AssessmentType(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw resource id, so a caller can resolve the label itself with a Context of
         * its own choosing instead of the one held by Globals.
         */
        public int getValueResourceId() {
            return valueResourceId;
        }

        @Override
        public String toString() {
            // The label is looked up again on every call, so it follows the resources of whatever
            // Context Globals returns at that moment. String concatenation and any other implicit
            // toString use also show this label, not the constant name.
            return Globals.getContext().getString(valueResourceId);
        }

        /**
         * Returns the shared ArrayList itself, not a copy. Adding to, removing from or sorting the
         * returned list changes what every later caller of this getter sees.
         */
        public static List<AssessmentType> getAssessmentTypeList() {
            return ASSESSMENT_TYPE_LIST;
        }
    }

    /**
     * Lists eight compass points clockwise from North. The ids are lowercase single words such as
     * "northeast". DirectionPanelsFace has the same constants but spells its diagonal ids with an
     * underscore, so ids from one enum do not match the other.
     */
    public enum DirectionFacedByFrontOfHouse {
        North("north",
                R.string.text_North),
        Northeast("northeast",
                R.string.text_Northeast),
        East("east",
                R.string.text_East),
        Southeast("southeast",
                R.string.text_Southeast),
        South("south",
                R.string.text_South),
        Southwest("southwest",
                R.string.text_Southwest),
        West("west",
                R.string.text_West),
        Northwest("northwest",
                R.string.text_Northwest);

        private static final List<DirectionFacedByFrontOfHouse> DIRECTION_FACED_BY_FRONT_OF_HOUSE_LIST = new ArrayList<>();

        static {
            Collections.addAll(DIRECTION_FACED_BY_FRONT_OF_HOUSE_LIST, DirectionFacedByFrontOfHouse.values());
        }

        String id;
        int valueResourceId;

        DirectionFacedByFrontOfHouse(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        public int getValueResourceId() {
            return valueResourceId;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<DirectionFacedByFrontOfHouse> getDirectionFacedByFrontOfHouseList() {
            return DIRECTION_FACED_BY_FRONT_OF_HOUSE_LIST;
        }
    }

    /**
     * Belongs to the outer class, not to either neighbouring enum. It is a plain compile-time int
     * that callers read as EnumHomeEnergyConstant.HI_StartingOfYearInstalled.
     */
    public final static int HI_StartingOfYearInstalled = 1970;
    /**
     * The constants run from six to twelve feet in declaration order, so list index i holds height
     * 6 + i. For example, index 2 is eight_feet with id "8". The ids are numeric text, so
     * Integer.parseInt(getId()) gives the height in whole feet.
     */
    public enum InteriorFloorToCeilingHeight {
        six_feet("6",
                R.string.text_6_feet),
        seven_feet("7",
                R.string.text_7_feet),
        eight_feet("8",
                R.string.text_8_feet),
        nine_feet("9",
                R.string.text_9_feet),
        ten_feet("10",
                R.string.text_10_feet),
        eleven_feet("11",
                R.string.text_11_feet),
        twelve_feet("12",
                R.string.text_12_feet);

        private static final List<InteriorFloorToCeilingHeight> INTERIOR_FLOOR_TO_CEILING_HEIGHT_LIST = new ArrayList<>();

        static {
            Collections.addAll(INTERIOR_FLOOR_TO_CEILING_HEIGHT_LIST, InteriorFloorToCeilingHeight.values());
        }

        String id;
        int valueResourceId;

        InteriorFloorToCeilingHeight(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        public int getValueResourceId() {
            return valueResourceId;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<InteriorFloorToCeilingHeight> getInteriorFloorToCeilingHeightList() {
            return INTERIOR_FLOOR_TO_CEILING_HEIGHT_LIST;
        }
    }

    /**
     * The single-letter ids "s", "d" and "t" are the values that FrameMaterial and GlazingType put
     * in their arrays. Changing one of these ids breaks those references. Unlike the enums above,
     * this one has no getValueResourceId, so its label is reachable only through toString.
     */
    public enum Panes {
        SinglePane("s",
                R.string.text_Single_Pane),
        DoublePane("d",
                R.string.text_Double_Pane),
        TriplePane("t",
                R.string.text_Triple_Pane);

        private static final List<Panes> PANES_LIST = new ArrayList<>();

        static {
            Collections.addAll(PANES_LIST, Panes.values());
        }

        String id;
        int valueResourceId;

        Panes(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<Panes> getPanesList() {
            return PANES_LIST;
        }
    }

    /**
     * Each constant's array holds the Panes ids it is paired with. Keeping only the constants
     * whose array contains a given Panes id yields the frame materials listed for that pane count.
     * For example, TriplePane's "t" appears only in WoodOrVinyl's array.
     */
    public enum FrameMaterial {
        Aluminum("a",
                R.string.text_Aluminum,
                new String[]{"s", "d"}),
        WoodOrVinyl("w",
                R.string.text_Wood_or_Vinyl,
                new String[]{"s", "d", "t"}),
        /**
         * Its array has just "d", so this is the only frame material that a filter on SinglePane
         * ("s") drops besides nothing else, and the only one absent for both SinglePane and
         * TriplePane.
         */
        AluminumWithThermalBreak("b",
                R.string.text_Aluminum_with_Thermal_Break,
                new String[]{"d"});

        private static final List<FrameMaterial> FRAME_MATERIAL_LIST = new ArrayList<>();

        static {
            Collections.addAll(FRAME_MATERIAL_LIST, FrameMaterial.values());
        }

        String id;
        int valueResourceId;
        /**
         * The constructor keeps the array it is given, and getArray returns that same array.
         * Writing into the returned array changes this constant for all later readers.
         */
        String[] array;

        FrameMaterial(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<FrameMaterial> getFrameMaterialList() {
            return FRAME_MATERIAL_LIST;
        }
    }

    /**
     * Each array mixes Panes ids ("s", "d", "t") and FrameMaterial ids ("a", "w", "b"). The two
     * sets share no letters, so one contains check on the array can test a pane id and a frame id
     * alike.
     */
    public enum GlazingType {
        Clear("ca",
                R.string.text_Clear,
                new String[]{"s", "a", "w", "d", "b", "t"}),
        Tinted("ta",
                R.string.text_Tinted,
                new String[]{"s", "a", "w", "d", "b", "t"}),
        SolarControlLowE("sea",
                R.string.text_Solar_Control_low_E,
                new String[]{"d", "a", "w", "b", "t"}),
        InsulatingLowEArgonGasFill("peaa",
                R.string.text_Insulating_low_E_argon_gas_fill,
                new String[]{"d", "b", "w", "t", "windows"}),
        /**
         * As a traced case, this array holds "d", "w" and "t". A check for DoublePane, TriplePane
         * or WoodOrVinyl finds it, while a check for SinglePane ("s"), Aluminum ("a") or
         * AluminumWithThermalBreak ("b") does not.
         */
        SolarControlLowEArgonGasFill("seaa",
                R.string.text_Solar_Control_low_E_argon_gas_fill,
                new String[]{"d", "w", "t"});

        private static final List<GlazingType> GLAZING_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(GLAZING_TYPE_LIST, GlazingType.values());
        }

        String id;
        int valueResourceId;
        String[] array;

        GlazingType(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<GlazingType> getGlazingTypeList() {
            return GLAZING_TYPE_LIST;
        }
    }

    /**
     * Each id is a set of side words joined by underscores, and the ids differ from the constant
     * names (Middle has id "back_front"). Lookups by id must therefore compare the exact strings.
     */
    public enum TownHouseUnit {
        Middle("back_front",
                R.string.text_Middle),
        Left("back_front_left",
                R.string.text_Left),
        Right("back_right_front",
                R.string.text_Right);

        private static final List<TownHouseUnit> TOWN_HOUSE_UNIT_LIST = new ArrayList<>();

        static {
            Collections.addAll(TOWN_HOUSE_UNIT_LIST, TownHouseUnit.values());
        }

        String id;
        int valueResourceId;

        TownHouseUnit(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<TownHouseUnit> getTownHouseUnitList() {
            return TOWN_HOUSE_UNIT_LIST;
        }
    }

    /**
     * Several ids differ from their constant names; for example, ConcreteBlockOrStone has id
     * "Stone". WallExteriorFinish and WallInsulationLevel spell these exact strings inside their
     * arrays, so changing an id here means editing every array that mentions it.
     */
    public enum WallConstruction {
        WoodFrame("WoodStud",
                R.string.text_Wood_Frame),
        WoodFrameWithRigidFoamSheathing("WoodStudFoamSheathing",
                R.string.text_Wood_Frame_with_rigid_foam_sheathing),
        WoodFrameWithOptimumValueEngineeringOVE("WoodStudEngineering",
                R.string.text_Wood_Frame_with_Optimum_Value_Engineering_OVE),
        StructuralBrick("StructuralBrick",
                R.string.text_Structural_Brick),
        ConcreteBlockOrStone("Stone",
                R.string.text_Concrete_Block_or_Stone),
        StrawBale("StrawBale",
                R.string.text_Straw_Bale);

        private static final List<WallConstruction> WALL_CONSTRUCTION_LIST = new ArrayList<>();

        static {
            Collections.addAll(WALL_CONSTRUCTION_LIST, WallConstruction.values());
        }

        String id;
        int valueResourceId;

        WallConstruction(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<WallConstruction> getWallConstructionList() {
            return WALL_CONSTRUCTION_LIST;
        }
    }

    /**
     * Each array lists the WallConstruction ids this finish is paired with. Filtering on a
     * construction's id gives the finishes for that wall. For example, StructuralBrick appears
     * only in None's array, so that filter leaves just None.
     */
    public enum WallExteriorFinish {
        None("none",
                R.string.text_none,
                new String[]{"StructuralBrick", "Stone"}),
        /**
         * The id text differs from both the constant name and the label, so only getId() gives the
         * value matched elsewhere.
         */
        WoodSidingFiberCementCompositeShingleOrMasoniteSiding("asbestos siding",
                R.string.text_Wood_Siding_Fiber_Cement_Composite_Shingle_or_Masonite_Siding,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering"}),
        /**
         * This is the broadest finish, listing five of the six construction ids. It lacks only
         * "StructuralBrick".
         */
        Stucco("stucco",
                R.string.text_Stucco,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering", "Stone", "StrawBale"}),
        VinylSiding("vinyl siding",
                R.string.text_Vinyl_Siding,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering"}),
        AluminumSiding("aluminum siding",
                R.string.text_Aluminum_Siding,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering"}),
        BrickVeneer("brick veneer",
                R.string.text_Brick_Veneer,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering", "Stone"});

        private static final List<WallExteriorFinish> WALL_EXTERIOR_FINISH_LIST = new ArrayList<>();

        static {
            Collections.addAll(WALL_EXTERIOR_FINISH_LIST, WallExteriorFinish.values());
        }

        String id;
        int valueResourceId;
        String[] array;

        WallExteriorFinish(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<WallExteriorFinish> getWallExteriorFinishList() {
            return WALL_EXTERIOR_FINISH_LIST;
        }
    }

    /**
     * The constants are in ascending R order, and each array names the WallConstruction ids it
     * applies to. As a traced case, filtering on "WoodStudEngineering" keeps R19, R21, R27, R33
     * and R38. Filtering on "StrawBale" keeps only R0.
     */
    public enum WallInsulationLevel {
        /**
         * R0 covers four constructions but not "WoodStudFoamSheathing" or "WoodStudEngineering". A
         * filter on either of those never includes R0.
         */
        R0("0",
                R.string.text_R0,
                new String[]{"WoodStud", "StructuralBrick", "Stone", "StrawBale"}),
        R3("3",
                R.string.text_R3,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "Stone"}),
        R5("5",
                R.string.text_R5,
                new String[]{"StructuralBrick"}),
        R6("6",
                R.string.text_R6,
                new String[]{"Stone"}),
        R7("7",
                R.string.text_R7,
                new String[]{"WoodStud", "WoodStudFoamSheathing"}),
        R10("10",
                R.string.text_R10,
                new String[]{"StructuralBrick"}),
        R11("11",
                R.string.text_R11,
                new String[]{"WoodStud", "WoodStudFoamSheathing"}),
        R13("13",
                R.string.text_R13,
                new String[]{"WoodStud", "WoodStudFoamSheathing"}),
        R15("15",
                R.string.text_R15,
                new String[]{"WoodStud", "WoodStudFoamSheathing"}),
        R19("19",
                R.string.text_R19,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering"}),
        R21("21",
                R.string.text_R21,
                new String[]{"WoodStud", "WoodStudFoamSheathing", "WoodStudEngineering"}),
        R27("27",
                R.string.text_R27,
                new String[]{"WoodStudEngineering"}),
        R33("33",
                R.string.text_R33,
                new String[]{"WoodStudEngineering"}),
        R38("38",
                R.string.text_R38,
                new String[]{"WoodStudEngineering"});

        private static final List<WallInsulationLevel> WALL_INSULATION_LEVEL_LIST = new ArrayList<>();

        static {
            Collections.addAll(WALL_INSULATION_LEVEL_LIST, WallInsulationLevel.values());
        }

        String id;
        int valueResourceId;
        String[] array;

        WallInsulationLevel(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<WallInsulationLevel> getWallInsulationLevelList() {
            return WALL_INSULATION_LEVEL_LIST;
        }
    }

    /**
     * The ids are short codes ("co", "wo", "lc", "v") unrelated to the constant names, so lookups
     * must use getId().
     */
    public enum RoofExteriorFinish {
        CompositionShinglesOrMetal("co",
                R.string.text_Composition_Shingles_or_Metal),
        WoodShakes("wo",
                R.string.text_Wood_Shakes),
        ConcreteTile("lc",
                R.string.text_Concrete_Tile),
        TarOrGravel("v",
                R.string.text_Tar_or_Gravel);

        private static final List<RoofExteriorFinish> ROOF_EXTERIOR_FINISH_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_EXTERIOR_FINISH_LIST, RoofExteriorFinish.values());
        }

        String id;
        int valueResourceId;

        RoofExteriorFinish(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofExteriorFinish> getRoofExteriorFinishList() {
            return ROOF_EXTERIOR_FINISH_LIST;
        }
    }

    /**
     * The ids are the text "false" and "true". String.valueOf on a boolean produces the same text,
     * so a boolean can be turned into one of these ids directly. RoofInsulationLevel's arrays
     * reference these two strings.
     */
    public enum RoofConstruction {
        StandardRoof("false",
                R.string.text_Standard_roof),
        RoofWithRadiantBarrier("true",
                R.string.text_Roof_with_radiant_Barrier);

        private static final List<RoofConstruction> ROOF_CONSTRUCTION_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_CONSTRUCTION_LIST, RoofConstruction.values());
        }

        String id;
        int valueResourceId;

        RoofConstruction(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofConstruction> getRoofConstructionList() {
            return ROOF_CONSTRUCTION_LIST;
        }
    }

    /**
     * Each array holds RoofConstruction ids. Only R0 lists "true", so filtering on
     * RoofWithRadiantBarrier leaves just R0. Filtering on StandardRoof ("false") keeps all eight
     * levels, from R0 to R30.
     */
    public enum RoofInsulationLevel {
        R0("0",
                R.string.text_R0,
                new String[]{"false", "true"}),
        R11("11",
                R.string.text_R11,
                new String[]{"false"}),
        R13("13",
                R.string.text_R13,
                new String[]{"false"}),
        R15("15",
                R.string.text_R15,
                new String[]{"false"}),
        R19("19",
                R.string.text_R19,
                new String[]{"false"}),
        R21("21",
                R.string.text_R21,
                new String[]{"false"}),
        R27("27",
                R.string.text_R27,
                new String[]{"false"}),
        R30("30",
                R.string.text_R30,
                new String[]{"false"});

        private static final List<RoofInsulationLevel> ROOF_INSULATION_LEVEL_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_INSULATION_LEVEL_LIST, RoofInsulationLevel.values());
        }

        String id;
        int valueResourceId;
        String[] array;

        RoofInsulationLevel(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofInsulationLevel> getRoofInsulationLevelList() {
            return ROOF_INSULATION_LEVEL_LIST;
        }
    }

    /**
     * White has id "reflective", not "white", while the other ids are lowercase forms of their
     * names. "medium dark" contains a space.
     */
    public enum RoofColor {
        White("reflective",
                R.string.text_White),
        Light("light",
                R.string.text_Light),
        Medium("medium",
                R.string.text_Medium),
        MediumDark("medium dark",
                R.string.text_Medium_Dark),
        Dark("dark",
                R.string.text_Dark);

        private static final List<RoofColor> ROOF_COLOR_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_COLOR_LIST, RoofColor.values());
        }

        String id;
        int valueResourceId;

        RoofColor(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofColor> getRoofColorList() {
            return ROOF_COLOR_LIST;
        }
    }

    /**
     * The ids are phrases with spaces, such as "vented attic", that differ from the constant
     * names. Lookups must compare them exactly.
     */
    public enum RoofAtticOrCeilingType {
        UnconditionedAttic("vented attic",
                R.string.text_Unconditioned_Attic),
        CathedralCeiling("cathedral ceiling",
                R.string.text_Cathedral_Ceiling);

        private static final List<RoofAtticOrCeilingType> ROOF_ATTIC_OR_CEILING_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_ATTIC_OR_CEILING_TYPE_LIST, RoofAtticOrCeilingType.values());
        }

        String id;
        int valueResourceId;

        RoofAtticOrCeilingType(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofAtticOrCeilingType> getRoofAtticOrCeilingTypeList() {
            return ROOF_ATTIC_OR_CEILING_TYPE_LIST;
        }
    }

    /**
     * Thirteen levels from R0 to R60 in ascending order. This enum has no array, so none of its
     * levels is tied to a roof or attic choice in this class.
     */
    public enum RoofAtticFloorInsulationLevel {
        R0("0",
                R.string.text_R0),
        R3("3",
                R.string.text_R3),
        R6("6",
                R.string.text_R6),
        R9("9",
                R.string.text_R9),
        R11("11",
                R.string.text_R11),
        R19("19",
                R.string.text_R19),
        R21("21",
                R.string.text_R21),
        R25("25",
                R.string.text_R25),
        R30("30",
                R.string.text_R30),
        R38("38",
                R.string.text_R38),
        R44("44",
                R.string.text_R44),
        R49("49",
                R.string.text_R49),
        R60("60",
                R.string.text_R60);

        private static final List<RoofAtticFloorInsulationLevel> ROOF_ATTIC_FLOOR_INSULATION_LEVEL_LIST = new ArrayList<>();

        static {
            Collections.addAll(ROOF_ATTIC_FLOOR_INSULATION_LEVEL_LIST, RoofAtticFloorInsulationLevel.values());
        }

        String id;
        int valueResourceId;

        RoofAtticFloorInsulationLevel(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<RoofAtticFloorInsulationLevel> getRoofAtticFloorInsulationLevelList() {
            return ROOF_ATTIC_FLOOR_INSULATION_LEVEL_LIST;
        }
    }

    /**
     * These ids are the exact strings that FoundationWallInsulationLevel lists in its arrays.
     * Renaming one requires the same change there.
     */
    public enum FoundationType {
        SlabOnGradeFoundation("slab_on_grade",
                R.string.text_Slab_on_grade_foundation),
        UnconditionedBasement("uncond_basement",
                R.string.text_Unconditioned_Basement),
        ConditionedBasement("cond_basement",
                R.string.text_Conditioned_Basement),
        UnventedCrawlspace("unvented_crawl",
                R.string.text_Unvented_Crawlspace),
        VentedCrawlspace("vented_crawl",
                R.string.text_Vented_Crawlspace);

        private static final List<FoundationType> FOUNDATION_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(FOUNDATION_TYPE_LIST, FoundationType.values());
        }

        String id;
        int valueResourceId;

        FoundationType(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<FoundationType> getFoundationTypeList() {
            return FOUNDATION_TYPE_LIST;
        }
    }

    /**
     * Nine ascending levels from R0 to R38. As with the attic floor levels, no array restricts
     * them by foundation type.
     */
    public enum FoundationFloorInsulationLevel {
        R0("0",
                R.string.text_R0),
        R11("11",
                R.string.text_R11),
        R13("13",
                R.string.text_R13),
        R15("15",
                R.string.text_R15),
        R19("19",
                R.string.text_R19),
        R21("21",
                R.string.text_R21),
        R25("25",
                R.string.text_R25),
        R30("30",
                R.string.text_R30),
        R38("38",
                R.string.text_R38);

        private static final List<FoundationFloorInsulationLevel> FOUNDATION_FLOOR_INSULATION_LEVEL_LIST = new ArrayList<>();

        static {
            Collections.addAll(FOUNDATION_FLOOR_INSULATION_LEVEL_LIST, FoundationFloorInsulationLevel.values());
        }

        String id;
        int valueResourceId;

        FoundationFloorInsulationLevel(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<FoundationFloorInsulationLevel> getFoundationFloorInsulationLevelList() {
            return FOUNDATION_FLOOR_INSULATION_LEVEL_LIST;
        }
    }

    /**
     * Each array lists FoundationType ids. As a traced case, "slab_on_grade" appears in R0 and R5,
     * so a slab foundation gets those two. Every other foundation type appears in R0, R11 and R19
     * but not R5.
     */
    public enum FoundationWallInsulationLevel {
        R0("0",
                R.string.text_R0,
                new String[]{"slab_on_grade", "uncond_basement", "cond_basement", "unvented_crawl", "vented_crawl"}),
        R5("5",
                R.string.text_R5,
                new String[]{"slab_on_grade"}),
        R11("11",
                R.string.text_R11,
                new String[]{"uncond_basement", "cond_basement", "unvented_crawl", "vented_crawl"}),
        R19("19",
                R.string.text_R19,
                new String[]{"uncond_basement", "cond_basement", "unvented_crawl", "vented_crawl"});

        private static final List<FoundationWallInsulationLevel> FOUNDATION_WALL_INSULATION_LEVEL_LIST = new ArrayList<>();

        static {
            Collections.addAll(FOUNDATION_WALL_INSULATION_LEVEL_LIST, FoundationWallInsulationLevel.values());
        }

        String id;
        int valueResourceId;
        String[] array;

        FoundationWallInsulationLevel(String id, int valueResourceId, String[] array) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.array = array;
        }

        public String getId() {
            return id;
        }

        public String[] getArray() {
            return array;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<FoundationWallInsulationLevel> getFoundationWallInsulationLevelList() {
            return FOUNDATION_WALL_INSULATION_LEVEL_LIST;
        }
    }

    /**
     * Each constant carries five positional flags, a numeric range and a unit label. isNoneValue
     * is true only for None, and isBoilerType only for the three boilers. isSameValue is true for
     * the three heat pumps. isOnlyEfficiencyValue is true for the mini-split and the
     * ground-coupled pump. isJustTypeValue is true for baseboard, wood stove and pellet stove.
     * Except for None, each id joins two parts with a double underscore, such as "lpg__boiler".
     */
    public enum HeatingSystemType {
        /**
         * None keeps a 6 to 20 range, like the electric heat pump, but has an empty unit label and
         * only isNoneValue set.
         */
        None("none",
                R.string.text_none,
                false,
                false,
                false,
                false,
                true,
                6d,
                20d,
                ""),
        ElectricHeatPump("electric__heat_pump",
                R.string.text_Electric_heat_pump,
                false,
                false,
                true,
                false,
                false,
                6d,
                20d,
                "HSPF"),
        MinisplitDuctlessHeatPump("electric__mini_split",
                R.string.text_Minisplit_ductless_heat_pump,
                false,
                true,
                true,
                false,
                false,
                6d,
                20d,
                "HSPF"),

        /**
         * This is the only type measured in COP, and its range is 2 to 5 rather than the 6 to 20
         * used by the other two heat pumps.
         */
        GroundCoupledHeatPump("electric__gchp",
                R.string.text_Ground_coupled_heat_pump,
                false,
                true,
                true,
                false,
                false,
                2d,
                5d,
                "COP"),

        /**
         * This boiler and the next two are the only entries with isBoilerType true. Like every
         * furnace below, they carry an AFUE range of 0.6 to 1.
         */
        PropaneLPGBoiler("lpg__boiler",
                R.string.text_Propane_LPG_boiler,
                true,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        GasBoiler("natural_gas__boiler",
                R.string.text_Gas_boiler,
                true,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        OilBoiler("fuel_oil__boiler",
                R.string.text_Oil_boiler,
                true,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        /**
         * Although it uses the same AFUE range as the boilers, every flag here is false. That
         * matches the furnaces below it.
         */
        RoomThroughTheWallGasFurnace("natural_gas__wall_furnace",
                R.string.text_Room_through_the_wall_gas_furnace,
                false,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        ElectricFurnace("electric__central_furnace",
                R.string.text_Electric_furnace,
                false,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        OilFurnace("fuel_oil__central_furnace",
                R.string.text_Oil_furnace,
                false,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        PropaneLPGFurnace("lpg__central_furnace",
                R.string.text_Propane_LPG_furnace,
                false,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),

        CentralGasFurnace("natural_gas__central_furnace",
                R.string.text_Central_gas_furnace,
                false,
                false,
                false,
                false,
                false,
                0.6d,
                1d,
                "AFUE"),
        /**
         * This entry and the two stoves after it have isJustTypeValue set, a 0 to 0 range and an
         * empty unit label.
         */
        ElectricBaseboardHeater("electric__baseboard",
                R.string.text_Electric_baseboard_heater,
                false,
                false,
                false,
                true,
                false,
                0d,
                0d,
                ""),
        WoodStove("cord_wood__wood_stove",
                R.string.text_Wood_stove,
                false,
                false,
                false,
                true,
                false,
                0d,
                0d,
                ""),
        PelletStove("pellet_wood__wood_stove",
                R.string.text_Pellet_stove,
                false,
                false,
                false,
                true,
                false,
                0d,
                0d,
                ""),
        /**
         * The lone semicolon after the trailing comma is legal Java. A new constant can be added
         * above it without editing the previous line.
         */
        ;

        private static final List<HeatingSystemType> HEATING_SYSTEM_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(HEATING_SYSTEM_TYPE_LIST, HeatingSystemType.values());
        }

        String id;
        int valueResourceId;
        /**
         * The five flags are stored exactly as passed. No code in this enum derives one from
         * another, so each constant must set them consistently by hand.
         */
        boolean isBoilerType;
        boolean isOnlyEfficiencyValue;
        boolean isSameValue;
        boolean isJustTypeValue;
        boolean isNoneValue;
        /**
         * In every constant minValue is less than or equal to maxValue. Entries without a rated
         * efficiency use 0 for both.
         */
        double minValue;
        double maxValue;
        /**
         * Holds the rating name: "HSPF", "COP" or "AFUE". It is empty for None and for the three
         * isJustTypeValue entries.
         */
        String unitType;

        /**
         * The five booleans are positional, so their order here fixes the meaning of each true and
         * false in the constants above. Adding a flag means editing every constant.
         */
        HeatingSystemType(String id, int valueResourceId, boolean isBoilerType, boolean isOnlyEfficiencyValue, boolean isSameValue, boolean isJustTypeValue,
                          boolean isNoneValue, double minValue, double maxValue, String unitType) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.isBoilerType = isBoilerType;
            this.isOnlyEfficiencyValue = isOnlyEfficiencyValue;
            this.isSameValue = isSameValue;
            this.isJustTypeValue = isJustTypeValue;
            this.isNoneValue = isNoneValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.unitType = unitType;
        }

        public String getId() {
            return id;
        }

        public boolean isBoilerType() {
            return isBoilerType;
        }

        public boolean isOnlyEfficiencyValue() {
            return isOnlyEfficiencyValue;
        }

        public boolean isSameValue() {
            return isSameValue;
        }

        public boolean isJustTypeValue() {
            return isJustTypeValue;
        }

        public boolean isNoneValue() {
            return isNoneValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public String getUnitType() {
            return unitType;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<HeatingSystemType> getHeatingSystemTypeList() {
            return HEATING_SYSTEM_TYPE_LIST;
        }
    }

    /**
     * Each constant has three positional flags (isOnlyEfficiencyValue, isSameValue, isNoneValue),
     * a range and a unit label. The ids differ from HeatingSystemType's ids for same-named
     * constants. For example, ElectricHeatPump is "heat_pump" here but "electric__heat_pump"
     * there, so an id from one enum is not found in the other.
     */
    public enum CoolingSystemType {
        /**
         * This is the only cooling entry with isNoneValue set, and the only one with a 0 to 0
         * range and an empty unit.
         */
        None("none",
                R.string.text_none,
                false,
                false,
                true,
                0d,
                0d,
                ""),
        CentralAirConditioner("split_dx",
                R.string.text_Central_air_conditioner,
                false,
                false,
                false,
                8d,
                40d,
                "SEER"),
        RoomAirConditioner("packaged_dx",
                R.string.text_Room_air_conditioner,
                false,
                false,
                false,
                8d,
                40d,
                "EER"),
        /**
         * Only isSameValue is set here. The next two heat pumps also set isOnlyEfficiencyValue.
         */
        ElectricHeatPump("heat_pump",
                R.string.text_Electric_heat_pump,
                false,
                true,
                false,
                8d,
                40d,
                "SEER"),
        /**
         * This entry sets both isOnlyEfficiencyValue and isSameValue, as does
         * GroundCoupledHeatPump. They differ only in id, label and unit: SEER here, EER there.
         */
        MinisplitDuctlessHeatPump("mini_split",
                R.string.text_Minisplit_ductless_heat_pump,
                true,
                true,
                false,
                8d,
                40d,
                "SEER"),

        GroundCoupledHeatPump("gchp",
                R.string.text_Ground_coupled_heat_pump,
                true,
                true,
                false,
                8d,
                40d,
                "EER"),

        ;

        private static final List<CoolingSystemType> COOLING_SYSTEM_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(COOLING_SYSTEM_TYPE_LIST, CoolingSystemType.values());
        }

        String id;
        int valueResourceId;
        boolean isOnlyEfficiencyValue;
        boolean isSameValue;
        boolean isNoneValue;
        double minValue;
        double maxValue;
        String unitType;

        /**
         * The flags are positional: isOnlyEfficiencyValue, isSameValue, then isNoneValue. The
         * order differs from HeatingSystemType's constructor, which puts isBoilerType first and
         * isJustTypeValue before isNoneValue.
         */
        CoolingSystemType(String id, int valueResourceId, boolean isOnlyEfficiencyValue, boolean isSameValue, boolean isNoneValue, double minValue, double maxValue, String unitType) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.isOnlyEfficiencyValue = isOnlyEfficiencyValue;
            this.isSameValue = isSameValue;
            this.isNoneValue = isNoneValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.unitType = unitType;
        }

        public String getId() {
            return id;
        }

        public boolean isOnlyEfficiencyValue() {
            return isOnlyEfficiencyValue;
        }

        public boolean isSameValue() {
            return isSameValue;
        }

        public boolean isNoneValue() {
            return isNoneValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public String getUnitType() {
            return unitType;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<CoolingSystemType> getCoolingSystemTypeList() {
            return COOLING_SYSTEM_TYPE_LIST;
        }
    }

    /**
     * Three locations whose ids are phrases with spaces. Two of them reuse label resources that
     * FoundationType and RoofAtticOrCeilingType also use.
     */
    public enum DuctLocation {
        ConditionedSpace("conditioned space",
                R.string.text_Conditioned_space),
        VentedCrawlspace("vented crawlspace",
                R.string.text_Vented_Crawlspace),
        UnconditionedAttic("unconditioned attic",
                R.string.text_Unconditioned_Attic);

        private static final List<DuctLocation> DUCT_LOCATION_LIST = new ArrayList<>();

        static {
            Collections.addAll(DUCT_LOCATION_LIST, DuctLocation.values());
        }

        String id;
        int valueResourceId;

        DuctLocation(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<DuctLocation> getDuctLocationList() {
            return DUCT_LOCATION_LIST;
        }
    }

    /**
     * Each constant has two positional flags (isBoilerType, isOnlyEfficiencyValue) and a range.
     * There is no unit field here, unlike the heating and cooling enums.
     */
    public enum WaterHeaterSystemType {
        /**
         * The four storage entries share the range 0.45 to 1 and leave both flags false.
         */
        ElectricStorage("storage__electric",
                R.string.text_Electric_Storage,
                false,
                false,
                0.45d,
                1d),
        NaturalGasStorage("storage__natural_gas",
                R.string.text_Natural_Gas_Storage,
                false,
                false,
                0.45d,
                1d),
        LPGStorage("storage__lpg",
                R.string.text_LPG_Storage,
                false,
                false,
                0.45d,
                1d),
        OilStorage("storage__fuel_oil",
                R.string.text_Oil_Storage,
                false,
                false,
                0.45d,
                1d),
        /**
         * This is the only water heater with isOnlyEfficiencyValue set. Its range is 1 to 4, above
         * the storage entries' ceiling of 1.
         */
        ElectricHeatPump("heat_pump__electric",
                R.string.text_Electric_Heat_Pump,
                false,
                true,
                1d,
                4d),
        /**
         * This entry and the next are the only ones with isBoilerType set. Both use a 0 to 0
         * range, and their ids contain spaces and a hyphen.
         */
        SpaceHeatingBoilerWithStorageTank("space-heating boiler with storage tank",
                R.string.text_Space_heating_boiler_with_storage_tank,
                true,
                false,
                0d,
                0d),
        SpaceHeatingBoilerWithTanklessCoil("space-heating boiler with tankless coil",
                R.string.text_Space_heating_boiler_with_tankless_coil,
                true,
                false,
                0d,
                0d),
        ;

        private static final List<WaterHeaterSystemType> WATER_HEATER_SYSTEM_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(WATER_HEATER_SYSTEM_TYPE_LIST, WaterHeaterSystemType.values());
        }

        String id;
        int valueResourceId;
        boolean isBoilerType;
        boolean isOnlyEfficiencyValue;
        double minValue;
        double maxValue;

        WaterHeaterSystemType(String id, int valueResourceId, boolean isBoilerType, boolean isOnlyEfficiencyValue, double minValue, double maxValue) {
            this.id = id;
            this.valueResourceId = valueResourceId;
            this.isBoilerType = isBoilerType;
            this.isOnlyEfficiencyValue = isOnlyEfficiencyValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public String getId() {
            return id;
        }

        public boolean isBoilerType() {
            return isBoilerType;
        }

        public boolean isOnlyEfficiencyValue() {
            return isOnlyEfficiencyValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public double getMaxValue() {
            return maxValue;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<WaterHeaterSystemType> getWaterHeaterSystemTypeList() {
            return WATER_HEATER_SYSTEM_TYPE_LIST;
        }
    }

    /**
     * Same compass points, in the same order, as DirectionFacedByFrontOfHouse. Here the diagonal
     * ids use an underscore, so "north_east" here corresponds to "northeast" there.
     */
    public enum DirectionPanelsFace {
        North("north",
                R.string.text_North),
        Northeast("north_east",
                R.string.text_Northeast),
        East("east",
                R.string.text_East),
        Southeast("south_east",
                R.string.text_Southeast),
        South("south",
                R.string.text_South),
        Southwest("south_west",
                R.string.text_Southwest),
        West("west",
                R.string.text_West),
        Northwest("north_west",
                R.string.text_Northwest),
        ;

        private static final List<DirectionPanelsFace> DIRECTION_PANELS_FACE_LIST = new ArrayList<>();

        static {
            Collections.addAll(DIRECTION_PANELS_FACE_LIST, DirectionPanelsFace.values());
        }

        String id;
        int valueResourceId;

        DirectionPanelsFace(String id, int valueResourceId) {
            this.id = id;
            this.valueResourceId = valueResourceId;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(valueResourceId);
        }

        public static List<DirectionPanelsFace> getDirectionPanelsFaceList() {
            return DIRECTION_PANELS_FACE_LIST;
        }
    }

    /**
     * Each constant pairs a title resource with lowercase keywords. The singular and plural of
     * each word are both listed, for example "wall" and "walls", so an exact string comparison
     * against the array finds either form.
     */
    public enum AssessmentsEnum {
        /**
         * AboutHome, PhotovoltaicSystem and HomePerformanceWithEnergy have empty arrays, so a
         * search over the keywords never matches them.
         */
        AboutHome(R.string.title_about_home, new String[]{}),
        RoofAtticFoundation(R.string.title_roof_attic_foundation, new String[]{"roof", "roofs", "attic", "attics", "foundation", "foundations"}),
        Walls(R.string.title_walls, new String[]{"wall", "walls"}),
        WindowsSkylights(R.string.title_windows_skylights, new String[]{"window", "windows", "skylight", "skylights"}),
        /**
         * Besides heating and cooling words, this keyword list includes "water" and "waters".
         */
        HeatingCooling(R.string.title_heating_cooling, new String[]{"heating", "cooling", "heater", "cooler", "water", "heaters", "coolers", "waters"}),
        PhotovoltaicSystem(R.string.title_photovoltaic_system, new String[]{}),
        HomePerformanceWithEnergy(R.string.title_home_performance_with_energy, new String[]{});
        /**
         * Only mResourceId is final. The array field can still be reassigned within this package.
         */
        final int mResourceId;

        private static final List<AssessmentsEnum> AssessmentsList = new ArrayList<>();

        static {
            Collections.addAll(AssessmentsList, AssessmentsEnum.values());
        }

        String[] array;

        AssessmentsEnum(final int name, String[] array) {
            this.mResourceId = name;
            this.array = array;
        }

        /**
         * Returns the same localized text as toString. Both resolve through Globals on every call.
         */
        public String getName() {
            return Globals.getContext().getString(this.mResourceId);
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(this.mResourceId);
        }

        public String[] getArray() {
            return array;
        }

        public static List<AssessmentsEnum> getAssessmentsList() {
            return AssessmentsList;
        }
    }

    /**
     * The seven values are 1 to 7 in declaration order, so each value equals ordinal() + 1. The
     * constants follow the same topic order as the seven AssessmentsEnum constants.
     */
    public enum HomeEnergyEntityPriorityEnum {
        Home_Energy_Score_About_Home(1),
        Home_Energy_Score_Roof_Attic_Foundation(2),
        Home_Energy_Score_Walls(3),
        Home_Energy_Score_Windows_Skylights(4),
        Home_Energy_Score_Heating_Cooling(5),
        Home_Energy_Score_Photovoltaic(6),
        Home_Energy_Score_Home_Performance(7),;

        /**
         * Reads the value of the argument, not of the receiver. For example,
         * Home_Energy_Score_Walls.getValue(Home_Energy_Score_Photovoltaic) returns 6.
         */
        public int getValue(HomeEnergyEntityPriorityEnum entityPriorityEnum) {
            return entityPriorityEnum.value;
        }

        private static final List<HomeEnergyEntityPriorityEnum> VALUES = new ArrayList<>();

        static {
            Collections.addAll(VALUES, HomeEnergyEntityPriorityEnum.values());
        }

        private final int value;

        private HomeEnergyEntityPriorityEnum(int v) {
            this.value = v;
        }

        /**
         * Returns the receiver's own number. For example, Home_Energy_Score_Walls.getId() is 3.
         */
        public int getId() {
            return this.value;
        }

        /**
         * Unlike the other enums' getters, this one returns an unmodifiable view. Calling add or
         * remove on it throws UnsupportedOperationException, while VALUES itself is never exposed.
         */
        public static List<HomeEnergyEntityPriorityEnum> getValues() {
            return Collections.unmodifiableList(VALUES);
        }
    }
}
