/*
 * Declares every world-generation setting on one ModConfigSpec builder, in order, then builds SPEC
 * from them, which RenreNex registers as the mod's common config. RenreNex also subscribes onLoad
 * on the mod bus, so each load of that config copies every ConfigValue into its mirror field.
 * onLoad is the only code here that writes the mirrors. A value written through a ConfigValue
 * reaches the file only when save is called. The tests expect a value of the wrong type in the
 * file to be replaced by its default on load and written back.
 */
package com.renrenex;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's world-generation settings. Each setting has a ConfigValue, which is what gets saved,
 * and a static mirror field of the same name in lower case, which is what the rest of the code
 * reads. The mirrors are filled from the file whenever the config loads.
 */
public class Config {
    /**
     * Must stay above the defines: static initialisers run in textual order, and a define placed
     * above this line would not compile, as an illegal forward reference.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * define(key, default) takes the value's type from the default, so this key holds an Integer;
     * the tests find it in a fresh file as "generation_mode = 0", under the same snake_case name.
     */
    public static final ModConfigSpec.ConfigValue<Integer> GENERATION_MODE = BUILDER.define("generation_mode", 0);
    public static final ModConfigSpec.ConfigValue<Integer> UNDERGROUND_RANDOMIZATION_TYPE = BUILDER.define("underground_randomization_type", 0);
    /**
     * Default 50000.0: the load test reads it back from the mirror, finds it in the fresh file,
     * and expects a string such as "far" in its place to be reset to 50000.0.
     */
    public static final ModConfigSpec.ConfigValue<Double> EQUATORIAL_DISTANCE = BUILDER.define("equatorial_distance", 50000.0);
    public static final ModConfigSpec.ConfigValue<Double> EQUATOR_OFFSET = BUILDER.define("equator_offset", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> WAVE_MAGNIFICATION = BUILDER.define("wave_magnification", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> GLOBAL_TEMPERATURE_MODIFIER_PERCENTAGE = BUILDER.define("global_temperature_modifier_percentage", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> GLOBAL_TEMPERATURE_MITIGATION_PERCENTAGE = BUILDER.define("global_temperature_mitigation_percentage", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_1 = BUILDER.define("temperature_zone_1", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_2 = BUILDER.define("temperature_zone_2", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_3 = BUILDER.define("temperature_zone_3", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_4 = BUILDER.define("temperature_zone_4", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_5 = BUILDER.define("temperature_zone_5", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> TEMPERATURE_ZONE_6 = BUILDER.define("temperature_zone_6", 0.0);
    /**
     * Of the humidity settings only this width has a non-zero default, 1000.0; the six humidity
     * zones start at 0.0.
     */
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_BANDS_WIDTH = BUILDER.define("humidity_bands_width", 1000.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_1 = BUILDER.define("humidity_zone_1", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_2 = BUILDER.define("humidity_zone_2", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_3 = BUILDER.define("humidity_zone_3", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_4 = BUILDER.define("humidity_zone_4", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_5 = BUILDER.define("humidity_zone_5", 0.0);
    public static final ModConfigSpec.ConfigValue<Double> HUMIDITY_ZONE_6 = BUILDER.define("humidity_zone_6", 0.0);
    /**
     * The six coverage values default to 1.0, while the six temperature and six humidity zone
     * values default to 0.0.
     */
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_1 = BUILDER.define("percentage_coverage_zone_1", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_2 = BUILDER.define("percentage_coverage_zone_2", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_3 = BUILDER.define("percentage_coverage_zone_3", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_4 = BUILDER.define("percentage_coverage_zone_4", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_5 = BUILDER.define("percentage_coverage_zone_5", 1.0);
    public static final ModConfigSpec.ConfigValue<Double> PERCENTAGE_COVERAGE_ZONE_6 = BUILDER.define("percentage_coverage_zone_6", 1.0);
    /**
     * Defined with a Double default, so its mirror is a double and the file holds it as 0.0.
     */
    public static final ModConfigSpec.ConfigValue<Double> RANDOMIZE_UNDERGROUND_BELOW_Y = BUILDER.define("randomize_underground_below_y", 0.0);
    public static final ModConfigSpec.ConfigValue<Boolean> LOOPING_WORLD = BUILDER.define("looping_world", false);
    public static final ModConfigSpec.ConfigValue<Boolean> MULTIDIMENSIONAL_BANDS = BUILDER.define("multidimensional_bands", false);
    public static final ModConfigSpec.ConfigValue<Boolean> ENABLE_HUMIDITY_BANDS = BUILDER.define("enable_humidity_bands", false);
    public static final ModConfigSpec.ConfigValue<Boolean> EXTRA_BANDS = BUILDER.define("extra_bands", false);
    public static final ModConfigSpec.ConfigValue<Boolean> RANDOMIZE_UNDERGROUND = BUILDER.define("randomize_underground", false);
    /**
     * The five custom mode ids are plain strings with no format check here; the tests show
     * whatever is typed, such as "my:mode", being stored as it is.
     */
    public static final ModConfigSpec.ConfigValue<String> CUSTOM_MODE_ID_1 = BUILDER.define("custom_mode_id_1", "");
    public static final ModConfigSpec.ConfigValue<String> CUSTOM_MODE_ID_2 = BUILDER.define("custom_mode_id_2", "");
    public static final ModConfigSpec.ConfigValue<String> CUSTOM_MODE_ID_3 = BUILDER.define("custom_mode_id_3", "");
    public static final ModConfigSpec.ConfigValue<String> CUSTOM_MODE_ID_4 = BUILDER.define("custom_mode_id_4", "");
    public static final ModConfigSpec.ConfigValue<String> CUSTOM_MODE_ID_5 = BUILDER.define("custom_mode_id_5", "");

    /**
     * Built after the last define, so it covers all of them; a value defined on BUILDER below this
     * line would be left out of SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Until the first onLoad these mirrors hold Java defaults, not the config defaults:
     * generation_mode is 0, and equatorial_distance is 0.0 rather than 50000.0.
     */
    public static int generation_mode;
    public static int underground_randomization_type;
    public static double equatorial_distance;
    public static double equator_offset;
    public static double wave_magnification;
    public static double global_temperature_modifier_percentage;
    public static double global_temperature_mitigation_percentage;
    public static double temperature_zone_1;
    public static double temperature_zone_2;
    public static double temperature_zone_3;
    public static double temperature_zone_4;
    public static double temperature_zone_5;
    public static double temperature_zone_6;
    public static double humidity_bands_width;
    public static double humidity_zone_1;
    public static double humidity_zone_2;
    public static double humidity_zone_3;
    public static double humidity_zone_4;
    public static double humidity_zone_5;
    public static double humidity_zone_6;
    public static double percentage_coverage_zone_1;
    public static double percentage_coverage_zone_2;
    public static double percentage_coverage_zone_3;
    public static double percentage_coverage_zone_4;
    public static double percentage_coverage_zone_5;
    public static double percentage_coverage_zone_6;
    public static double randomize_underground_below_y;
    public static boolean looping_world;
    public static boolean multidimensional_bands;
    public static boolean enable_humidity_bands;
    public static boolean extra_bands;
    public static boolean randomize_underground;
    /**
     * These string mirrors are null before the first load.
     */
    public static String custom_mode_id_1;
    public static String custom_mode_id_2;
    public static String custom_mode_id_3;
    public static String custom_mode_id_4;
    public static String custom_mode_id_5;

    /**
     * Takes every ModConfigEvent it is given without checking its subtype, so it runs on the first
     * load and again on reloads, copying all values each time. Each get() unboxes the stored
     * Integer, Double or Boolean into the primitive mirror. A new setting needs its define, a
     * mirror and a copy line here, or its mirror keeps the Java default.
     */
    static void onLoad(final ModConfigEvent event) {
        generation_mode = GENERATION_MODE.get();
        underground_randomization_type = UNDERGROUND_RANDOMIZATION_TYPE.get();
        equatorial_distance = EQUATORIAL_DISTANCE.get();
        equator_offset = EQUATOR_OFFSET.get();
        wave_magnification = WAVE_MAGNIFICATION.get();
        global_temperature_modifier_percentage = GLOBAL_TEMPERATURE_MODIFIER_PERCENTAGE.get();
        global_temperature_mitigation_percentage = GLOBAL_TEMPERATURE_MITIGATION_PERCENTAGE.get();
        temperature_zone_1 = TEMPERATURE_ZONE_1.get();
        temperature_zone_2 = TEMPERATURE_ZONE_2.get();
        temperature_zone_3 = TEMPERATURE_ZONE_3.get();
        temperature_zone_4 = TEMPERATURE_ZONE_4.get();
        temperature_zone_5 = TEMPERATURE_ZONE_5.get();
        temperature_zone_6 = TEMPERATURE_ZONE_6.get();
        humidity_bands_width = HUMIDITY_BANDS_WIDTH.get();
        humidity_zone_1 = HUMIDITY_ZONE_1.get();
        humidity_zone_2 = HUMIDITY_ZONE_2.get();
        humidity_zone_3 = HUMIDITY_ZONE_3.get();
        humidity_zone_4 = HUMIDITY_ZONE_4.get();
        humidity_zone_5 = HUMIDITY_ZONE_5.get();
        humidity_zone_6 = HUMIDITY_ZONE_6.get();
        percentage_coverage_zone_1 = PERCENTAGE_COVERAGE_ZONE_1.get();
        percentage_coverage_zone_2 = PERCENTAGE_COVERAGE_ZONE_2.get();
        percentage_coverage_zone_3 = PERCENTAGE_COVERAGE_ZONE_3.get();
        percentage_coverage_zone_4 = PERCENTAGE_COVERAGE_ZONE_4.get();
        percentage_coverage_zone_5 = PERCENTAGE_COVERAGE_ZONE_5.get();
        percentage_coverage_zone_6 = PERCENTAGE_COVERAGE_ZONE_6.get();
        randomize_underground_below_y = RANDOMIZE_UNDERGROUND_BELOW_Y.get();
        looping_world = LOOPING_WORLD.get();
        multidimensional_bands = MULTIDIMENSIONAL_BANDS.get();
        enable_humidity_bands = ENABLE_HUMIDITY_BANDS.get();
        extra_bands = EXTRA_BANDS.get();
        randomize_underground = RANDOMIZE_UNDERGROUND.get();
        custom_mode_id_1 = CUSTOM_MODE_ID_1.get();
        custom_mode_id_2 = CUSTOM_MODE_ID_2.get();
        custom_mode_id_3 = CUSTOM_MODE_ID_3.get();
        custom_mode_id_4 = CUSTOM_MODE_ID_4.get();
        custom_mode_id_5 = CUSTOM_MODE_ID_5.get();
    }

    /**
     * Writes the values held by the ConfigValues to the config file. It never reads the mirrors,
     * so a change made only to a mirror field is not saved. The tests expect Done and Escape to
     * persist toggles that a later load reads back.
     */
    public static void save() {
        SPEC.save();
    }
}
