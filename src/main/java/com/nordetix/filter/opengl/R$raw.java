/*
 * Gives each raw resource name a fixed int id, from 0x7f050000 up to 0x7f05029c, so code can name
 * a raw file through a checked Java field instead of a string. Under the Android resource id
 * layout, the top byte 0x7f is the package, the next byte 0x05 is the resource type, and the low
 * 16 bits are the entry index. Ids rise by one in the string order of the names, which is why
 * numeric suffixes appear out of numeric order. Every field is a static final int with a constant
 * initializer, so javac copies each value into the classes that read it.
 */
package com.nordetix.filter.opengl;

/**
 * Holds only the int constants below and an empty constructor, with no mutable state. R$raw is the
 * binary name Java gives a member class raw of a class R, so its fields line up with what source
 * code writes as R.raw.name. Because the values are compile-time constants, a class compiled
 * against an older copy keeps the old numbers until it is rebuilt. Editing a value here alone does
 * not change already compiled callers.
 */
public final class R$raw
{
    /**
     * Entry index 0: the low 16 bits of 0x7f050000 are zero. A name starting with 'a' sorts ahead
     * of the 'c' and 'r' names below, so it takes the first slot. As a signed int the value is
     * 0x7f000000 + 0x00050000 = 2130706432 + 327680 = 2131034112, which is positive because the
     * top bit is clear.
     */
    public static final int animation_blend_fragment_shader = 0x7f050000;
    /**
     * "com_nordetix_3d_..." sorts before "com_nordetix_filter_..." because '3' comes before
     * 'f'. That ordering gives it index 1, ahead of every config entry.
     */
    public static final int com_nordetix_3d_filter_config = 0x7f050001;
    /**
     * The config series runs from this entry at 0x7f050002 through com_nordetix_filter_config_99
     * at 0x7f05022a. That is 0x22a - 0x002 + 1 = 553 ids in one unbroken run. The order follows
     * string comparison of the names, not the numeric suffix. An id therefore cannot be derived
     * from a suffix by adding an offset; look up the named field instead.
     */
    public static final int com_nordetix_filter_config_0 = 0x7f050002;
    /**
     * Suffix 1 comes straight after suffix 0 only because "1" is the next string after "0". The
     * entries that follow show that string order, not numeric order, decides each position.
     */
    public static final int com_nordetix_filter_config_1 = 0x7f050003;
    /**
     * "10" sorts after "1" because a string that is a prefix of another sorts first. That puts
     * suffix 10 at index 0x004, ahead of 100 and long before suffix 2.
     */
    public static final int com_nordetix_filter_config_10 = 0x7f050004;
    /**
     * "100" follows its prefix "10" for the same reason, landing at 0x005. Each added trailing
     * character pushes a name just past its shorter prefix.
     */
    public static final int com_nordetix_filter_config_100 = 0x7f050005;
    /**
     * "1000" lands between "100" and "101". Compared character by character, '1','0','0' matches
     * in both, and then "1000" has '0' where "101" has '1'. Since '0' sorts before '1', suffix
     * 1000 takes 0x006, and 101 moves up to 0x007.
     */
    public static final int com_nordetix_filter_config_1000 = 0x7f050006;
    public static final int com_nordetix_filter_config_101 = 0x7f050007;
    public static final int com_nordetix_filter_config_102 = 0x7f050008;
    public static final int com_nordetix_filter_config_103 = 0x7f050009;
    public static final int com_nordetix_filter_config_104 = 0x7f05000a;
    public static final int com_nordetix_filter_config_105 = 0x7f05000b;
    public static final int com_nordetix_filter_config_106 = 0x7f05000c;
    public static final int com_nordetix_filter_config_107 = 0x7f05000d;
    public static final int com_nordetix_filter_config_108 = 0x7f05000e;
    public static final int com_nordetix_filter_config_109 = 0x7f05000f;
    /**
     * "11" sorts after "109" because the second character '1' is greater than '0'. Suffix 11
     * therefore waits until every 10x name is placed and sits at 0x010.
     */
    public static final int com_nordetix_filter_config_11 = 0x7f050010;
    public static final int com_nordetix_filter_config_110 = 0x7f050011;
    public static final int com_nordetix_filter_config_111 = 0x7f050012;
    public static final int com_nordetix_filter_config_112 = 0x7f050013;
    public static final int com_nordetix_filter_config_113 = 0x7f050014;
    public static final int com_nordetix_filter_config_114 = 0x7f050015;
    public static final int com_nordetix_filter_config_115 = 0x7f050016;
    public static final int com_nordetix_filter_config_116 = 0x7f050017;
    public static final int com_nordetix_filter_config_117 = 0x7f050018;
    public static final int com_nordetix_filter_config_118 = 0x7f050019;
    public static final int com_nordetix_filter_config_119 = 0x7f05001a;
    /**
     * A two-digit suffix n is followed by the ten names n0 to n9 before n+1 appears. Here 11 is at
     * 0x010, 110 to 119 fill 0x011 to 0x01a, and 12 lands at 0x01b = 0x010 + 11.
     */
    public static final int com_nordetix_filter_config_12 = 0x7f05001b;
    public static final int com_nordetix_filter_config_120 = 0x7f05001c;
    public static final int com_nordetix_filter_config_121 = 0x7f05001d;
    public static final int com_nordetix_filter_config_122 = 0x7f05001e;
    public static final int com_nordetix_filter_config_123 = 0x7f05001f;
    public static final int com_nordetix_filter_config_124 = 0x7f050020;
    public static final int com_nordetix_filter_config_125 = 0x7f050021;
    public static final int com_nordetix_filter_config_126 = 0x7f050022;
    public static final int com_nordetix_filter_config_127 = 0x7f050023;
    public static final int com_nordetix_filter_config_128 = 0x7f050024;
    public static final int com_nordetix_filter_config_129 = 0x7f050025;
    /**
     * Same decade step: 12 at 0x01b plus 11 slots (itself and 120 to 129) puts 13 at 0x026.
     */
    public static final int com_nordetix_filter_config_13 = 0x7f050026;
    public static final int com_nordetix_filter_config_130 = 0x7f050027;
    public static final int com_nordetix_filter_config_131 = 0x7f050028;
    public static final int com_nordetix_filter_config_132 = 0x7f050029;
    public static final int com_nordetix_filter_config_133 = 0x7f05002a;
    public static final int com_nordetix_filter_config_134 = 0x7f05002b;
    public static final int com_nordetix_filter_config_135 = 0x7f05002c;
    public static final int com_nordetix_filter_config_136 = 0x7f05002d;
    public static final int com_nordetix_filter_config_137 = 0x7f05002e;
    public static final int com_nordetix_filter_config_138 = 0x7f05002f;
    public static final int com_nordetix_filter_config_139 = 0x7f050030;
    /**
     * Again 0x026 + 11 = 0x031 for suffix 14, because suffixes 130 to 139 all exist in the table.
     */
    public static final int com_nordetix_filter_config_14 = 0x7f050031;
    public static final int com_nordetix_filter_config_140 = 0x7f050032;
    public static final int com_nordetix_filter_config_141 = 0x7f050033;
    public static final int com_nordetix_filter_config_142 = 0x7f050034;
    public static final int com_nordetix_filter_config_143 = 0x7f050035;
    public static final int com_nordetix_filter_config_144 = 0x7f050036;
    public static final int com_nordetix_filter_config_145 = 0x7f050037;
    public static final int com_nordetix_filter_config_146 = 0x7f050038;
    public static final int com_nordetix_filter_config_147 = 0x7f050039;
    public static final int com_nordetix_filter_config_148 = 0x7f05003a;
    public static final int com_nordetix_filter_config_149 = 0x7f05003b;
    /**
     * Suffix 15 at 0x03c = 0x031 + 11. The step holds only while all ten three-digit followers
     * exist. After 15 only 150 to 157 appear, so 16 comes sooner.
     */
    public static final int com_nordetix_filter_config_15 = 0x7f05003c;
    public static final int com_nordetix_filter_config_150 = 0x7f05003d;
    public static final int com_nordetix_filter_config_151 = 0x7f05003e;
    public static final int com_nordetix_filter_config_152 = 0x7f05003f;
    public static final int com_nordetix_filter_config_153 = 0x7f050040;
    public static final int com_nordetix_filter_config_154 = 0x7f050041;
    public static final int com_nordetix_filter_config_155 = 0x7f050042;
    public static final int com_nordetix_filter_config_156 = 0x7f050043;
    public static final int com_nordetix_filter_config_157 = 0x7f050044;
    /**
     * The table has no suffixes 158 to 199, so in string order "16" follows directly after "157".
     * Suffix 16 takes 0x045, only 9 slots after 15 at 0x03c rather than 11.
     */
    public static final int com_nordetix_filter_config_16 = 0x7f050045;
    /**
     * From 16 to 19 nothing intervenes, because no 16x to 19x three-digit names exist. Suffixes
     * 16, 17, 18 and 19 take consecutive ids 0x045 to 0x048.
     */
    public static final int com_nordetix_filter_config_17 = 0x7f050046;
    public static final int com_nordetix_filter_config_18 = 0x7f050047;
    public static final int com_nordetix_filter_config_19 = 0x7f050048;
    /**
     * Suffix 2 sits at index 0x049. Its place within the config run is 0x049 - 0x002 = 0x047 = 71,
     * so 71 config names precede it under string order even though numerically only 0 and 1 are
     * smaller.
     */
    public static final int com_nordetix_filter_config_2 = 0x7f050049;
    public static final int com_nordetix_filter_config_20 = 0x7f05004a;
    /**
     * No suffix 200 exists, so 201 follows 20 directly at 0x04b. The 20x block holds 201 to 209,
     * which is nine entries rather than ten.
     */
    public static final int com_nordetix_filter_config_201 = 0x7f05004b;
    public static final int com_nordetix_filter_config_202 = 0x7f05004c;
    public static final int com_nordetix_filter_config_203 = 0x7f05004d;
    public static final int com_nordetix_filter_config_204 = 0x7f05004e;
    public static final int com_nordetix_filter_config_205 = 0x7f05004f;
    public static final int com_nordetix_filter_config_206 = 0x7f050050;
    public static final int com_nordetix_filter_config_207 = 0x7f050051;
    public static final int com_nordetix_filter_config_208 = 0x7f050052;
    public static final int com_nordetix_filter_config_209 = 0x7f050053;
    /**
     * 20 at 0x04a, then nine entries 201 to 209 at 0x04b to 0x053, put 21 at 0x054. That is a step
     * of 10, not the 11 seen where a block starts at x00.
     */
    public static final int com_nordetix_filter_config_21 = 0x7f050054;
    public static final int com_nordetix_filter_config_210 = 0x7f050055;
    public static final int com_nordetix_filter_config_211 = 0x7f050056;
    public static final int com_nordetix_filter_config_212 = 0x7f050057;
    public static final int com_nordetix_filter_config_213 = 0x7f050058;
    public static final int com_nordetix_filter_config_214 = 0x7f050059;
    public static final int com_nordetix_filter_config_215 = 0x7f05005a;
    public static final int com_nordetix_filter_config_216 = 0x7f05005b;
    public static final int com_nordetix_filter_config_217 = 0x7f05005c;
    public static final int com_nordetix_filter_config_218 = 0x7f05005d;
    public static final int com_nordetix_filter_config_219 = 0x7f05005e;
    public static final int com_nordetix_filter_config_22 = 0x7f05005f;
    public static final int com_nordetix_filter_config_220 = 0x7f050060;
    public static final int com_nordetix_filter_config_221 = 0x7f050061;
    public static final int com_nordetix_filter_config_222 = 0x7f050062;
    public static final int com_nordetix_filter_config_223 = 0x7f050063;
    public static final int com_nordetix_filter_config_224 = 0x7f050064;
    public static final int com_nordetix_filter_config_225 = 0x7f050065;
    public static final int com_nordetix_filter_config_226 = 0x7f050066;
    public static final int com_nordetix_filter_config_227 = 0x7f050067;
    public static final int com_nordetix_filter_config_228 = 0x7f050068;
    public static final int com_nordetix_filter_config_229 = 0x7f050069;
    public static final int com_nordetix_filter_config_23 = 0x7f05006a;
    public static final int com_nordetix_filter_config_230 = 0x7f05006b;
    public static final int com_nordetix_filter_config_231 = 0x7f05006c;
    public static final int com_nordetix_filter_config_232 = 0x7f05006d;
    public static final int com_nordetix_filter_config_233 = 0x7f05006e;
    public static final int com_nordetix_filter_config_234 = 0x7f05006f;
    public static final int com_nordetix_filter_config_235 = 0x7f050070;
    public static final int com_nordetix_filter_config_236 = 0x7f050071;
    public static final int com_nordetix_filter_config_237 = 0x7f050072;
    public static final int com_nordetix_filter_config_238 = 0x7f050073;
    public static final int com_nordetix_filter_config_239 = 0x7f050074;
    public static final int com_nordetix_filter_config_24 = 0x7f050075;
    public static final int com_nordetix_filter_config_240 = 0x7f050076;
    public static final int com_nordetix_filter_config_241 = 0x7f050077;
    public static final int com_nordetix_filter_config_242 = 0x7f050078;
    public static final int com_nordetix_filter_config_243 = 0x7f050079;
    public static final int com_nordetix_filter_config_244 = 0x7f05007a;
    public static final int com_nordetix_filter_config_245 = 0x7f05007b;
    public static final int com_nordetix_filter_config_246 = 0x7f05007c;
    public static final int com_nordetix_filter_config_247 = 0x7f05007d;
    public static final int com_nordetix_filter_config_248 = 0x7f05007e;
    public static final int com_nordetix_filter_config_249 = 0x7f05007f;
    public static final int com_nordetix_filter_config_25 = 0x7f050080;
    public static final int com_nordetix_filter_config_250 = 0x7f050081;
    public static final int com_nordetix_filter_config_251 = 0x7f050082;
    public static final int com_nordetix_filter_config_252 = 0x7f050083;
    public static final int com_nordetix_filter_config_253 = 0x7f050084;
    public static final int com_nordetix_filter_config_254 = 0x7f050085;
    public static final int com_nordetix_filter_config_255 = 0x7f050086;
    public static final int com_nordetix_filter_config_256 = 0x7f050087;
    public static final int com_nordetix_filter_config_257 = 0x7f050088;
    public static final int com_nordetix_filter_config_258 = 0x7f050089;
    /**
     * The 2xx names stop at 258, so "26" comes right after "258". From 26 through 29 the ids are
     * consecutive, 0x08a to 0x08d, because no 26x to 29x names exist.
     */
    public static final int com_nordetix_filter_config_26 = 0x7f05008a;
    public static final int com_nordetix_filter_config_27 = 0x7f05008b;
    public static final int com_nordetix_filter_config_28 = 0x7f05008c;
    public static final int com_nordetix_filter_config_29 = 0x7f05008d;
    /**
     * Suffix 3 lands at index 0x08e. Its position in the config run is 0x08e - 0x002 = 140,
     * because every 1x, 1xx, 2x and 2xx name sorts ahead of it.
     */
    public static final int com_nordetix_filter_config_3 = 0x7f05008e;
    public static final int com_nordetix_filter_config_30 = 0x7f05008f;
    /**
     * Like 200, suffix 300 is absent, so 301 directly follows 30. The block 301 to 309 occupies
     * 0x090 to 0x098.
     */
    public static final int com_nordetix_filter_config_301 = 0x7f050090;
    public static final int com_nordetix_filter_config_302 = 0x7f050091;
    public static final int com_nordetix_filter_config_303 = 0x7f050092;
    public static final int com_nordetix_filter_config_304 = 0x7f050093;
    public static final int com_nordetix_filter_config_305 = 0x7f050094;
    public static final int com_nordetix_filter_config_306 = 0x7f050095;
    public static final int com_nordetix_filter_config_307 = 0x7f050096;
    public static final int com_nordetix_filter_config_308 = 0x7f050097;
    public static final int com_nordetix_filter_config_309 = 0x7f050098;
    /**
     * 30 at 0x08f, plus 30 itself and nine entries 301 to 309, gives 0x08f + 10 = 0x099 for suffix
     * 31.
     */
    public static final int com_nordetix_filter_config_31 = 0x7f050099;
    public static final int com_nordetix_filter_config_310 = 0x7f05009a;
    public static final int com_nordetix_filter_config_311 = 0x7f05009b;
    public static final int com_nordetix_filter_config_312 = 0x7f05009c;
    public static final int com_nordetix_filter_config_313 = 0x7f05009d;
    public static final int com_nordetix_filter_config_314 = 0x7f05009e;
    public static final int com_nordetix_filter_config_315 = 0x7f05009f;
    public static final int com_nordetix_filter_config_316 = 0x7f0500a0;
    public static final int com_nordetix_filter_config_317 = 0x7f0500a1;
    public static final int com_nordetix_filter_config_318 = 0x7f0500a2;
    public static final int com_nordetix_filter_config_319 = 0x7f0500a3;
    public static final int com_nordetix_filter_config_32 = 0x7f0500a4;
    public static final int com_nordetix_filter_config_320 = 0x7f0500a5;
    public static final int com_nordetix_filter_config_321 = 0x7f0500a6;
    public static final int com_nordetix_filter_config_322 = 0x7f0500a7;
    public static final int com_nordetix_filter_config_323 = 0x7f0500a8;
    public static final int com_nordetix_filter_config_324 = 0x7f0500a9;
    public static final int com_nordetix_filter_config_325 = 0x7f0500aa;
    public static final int com_nordetix_filter_config_326 = 0x7f0500ab;
    public static final int com_nordetix_filter_config_327 = 0x7f0500ac;
    public static final int com_nordetix_filter_config_328 = 0x7f0500ad;
    public static final int com_nordetix_filter_config_329 = 0x7f0500ae;
    public static final int com_nordetix_filter_config_33 = 0x7f0500af;
    public static final int com_nordetix_filter_config_330 = 0x7f0500b0;
    public static final int com_nordetix_filter_config_331 = 0x7f0500b1;
    public static final int com_nordetix_filter_config_332 = 0x7f0500b2;
    public static final int com_nordetix_filter_config_333 = 0x7f0500b3;
    public static final int com_nordetix_filter_config_334 = 0x7f0500b4;
    public static final int com_nordetix_filter_config_335 = 0x7f0500b5;
    public static final int com_nordetix_filter_config_336 = 0x7f0500b6;
    public static final int com_nordetix_filter_config_337 = 0x7f0500b7;
    public static final int com_nordetix_filter_config_338 = 0x7f0500b8;
    public static final int com_nordetix_filter_config_339 = 0x7f0500b9;
    public static final int com_nordetix_filter_config_34 = 0x7f0500ba;
    /**
     * 340 is the last three-digit 3xx name, at 0x0bb. After it the string order moves straight on
     * to 35.
     */
    public static final int com_nordetix_filter_config_340 = 0x7f0500bb;
    /**
     * Suffixes 35 to 39 have no three-digit followers, so they take consecutive ids 0x0bc to
     * 0x0c0.
     */
    public static final int com_nordetix_filter_config_35 = 0x7f0500bc;
    public static final int com_nordetix_filter_config_36 = 0x7f0500bd;
    public static final int com_nordetix_filter_config_37 = 0x7f0500be;
    public static final int com_nordetix_filter_config_38 = 0x7f0500bf;
    public static final int com_nordetix_filter_config_39 = 0x7f0500c0;
    /**
     * Suffix 4 sits at 0x0c1, one past 39. Its position in the run is 0x0c1 - 0x002 = 191.
     */
    public static final int com_nordetix_filter_config_4 = 0x7f0500c1;
    public static final int com_nordetix_filter_config_40 = 0x7f0500c2;
    /**
     * Unlike 200 and 300, suffix 400 does exist. It sits right after 40, so the 40x block is a
     * full ten names, 400 to 409, at 0x0c3 to 0x0cc.
     */
    public static final int com_nordetix_filter_config_400 = 0x7f0500c3;
    public static final int com_nordetix_filter_config_401 = 0x7f0500c4;
    public static final int com_nordetix_filter_config_402 = 0x7f0500c5;
    public static final int com_nordetix_filter_config_403 = 0x7f0500c6;
    public static final int com_nordetix_filter_config_404 = 0x7f0500c7;
    public static final int com_nordetix_filter_config_405 = 0x7f0500c8;
    public static final int com_nordetix_filter_config_406 = 0x7f0500c9;
    public static final int com_nordetix_filter_config_407 = 0x7f0500ca;
    public static final int com_nordetix_filter_config_408 = 0x7f0500cb;
    public static final int com_nordetix_filter_config_409 = 0x7f0500cc;
    /**
     * With a full 40x block, 41 lands at 0x0c2 + 11 = 0x0cd. The 11-step spacing holds through the
     * 4xx decades because 400 to 499 are all present.
     */
    public static final int com_nordetix_filter_config_41 = 0x7f0500cd;
    public static final int com_nordetix_filter_config_410 = 0x7f0500ce;
    public static final int com_nordetix_filter_config_411 = 0x7f0500cf;
    public static final int com_nordetix_filter_config_412 = 0x7f0500d0;
    public static final int com_nordetix_filter_config_413 = 0x7f0500d1;
    public static final int com_nordetix_filter_config_414 = 0x7f0500d2;
    public static final int com_nordetix_filter_config_415 = 0x7f0500d3;
    public static final int com_nordetix_filter_config_416 = 0x7f0500d4;
    public static final int com_nordetix_filter_config_417 = 0x7f0500d5;
    public static final int com_nordetix_filter_config_418 = 0x7f0500d6;
    public static final int com_nordetix_filter_config_419 = 0x7f0500d7;
    public static final int com_nordetix_filter_config_42 = 0x7f0500d8;
    public static final int com_nordetix_filter_config_420 = 0x7f0500d9;
    public static final int com_nordetix_filter_config_421 = 0x7f0500da;
    public static final int com_nordetix_filter_config_422 = 0x7f0500db;
    public static final int com_nordetix_filter_config_423 = 0x7f0500dc;
    public static final int com_nordetix_filter_config_424 = 0x7f0500dd;
    public static final int com_nordetix_filter_config_425 = 0x7f0500de;
    public static final int com_nordetix_filter_config_426 = 0x7f0500df;
    public static final int com_nordetix_filter_config_427 = 0x7f0500e0;
    public static final int com_nordetix_filter_config_428 = 0x7f0500e1;
    public static final int com_nordetix_filter_config_429 = 0x7f0500e2;
    public static final int com_nordetix_filter_config_43 = 0x7f0500e3;
    public static final int com_nordetix_filter_config_430 = 0x7f0500e4;
    public static final int com_nordetix_filter_config_431 = 0x7f0500e5;
    public static final int com_nordetix_filter_config_432 = 0x7f0500e6;
    public static final int com_nordetix_filter_config_433 = 0x7f0500e7;
    public static final int com_nordetix_filter_config_434 = 0x7f0500e8;
    public static final int com_nordetix_filter_config_435 = 0x7f0500e9;
    public static final int com_nordetix_filter_config_436 = 0x7f0500ea;
    public static final int com_nordetix_filter_config_437 = 0x7f0500eb;
    public static final int com_nordetix_filter_config_438 = 0x7f0500ec;
    public static final int com_nordetix_filter_config_439 = 0x7f0500ed;
    public static final int com_nordetix_filter_config_44 = 0x7f0500ee;
    public static final int com_nordetix_filter_config_440 = 0x7f0500ef;
    public static final int com_nordetix_filter_config_441 = 0x7f0500f0;
    public static final int com_nordetix_filter_config_442 = 0x7f0500f1;
    public static final int com_nordetix_filter_config_443 = 0x7f0500f2;
    public static final int com_nordetix_filter_config_444 = 0x7f0500f3;
    public static final int com_nordetix_filter_config_445 = 0x7f0500f4;
    public static final int com_nordetix_filter_config_446 = 0x7f0500f5;
    public static final int com_nordetix_filter_config_447 = 0x7f0500f6;
    public static final int com_nordetix_filter_config_448 = 0x7f0500f7;
    public static final int com_nordetix_filter_config_449 = 0x7f0500f8;
    public static final int com_nordetix_filter_config_45 = 0x7f0500f9;
    public static final int com_nordetix_filter_config_450 = 0x7f0500fa;
    public static final int com_nordetix_filter_config_451 = 0x7f0500fb;
    public static final int com_nordetix_filter_config_452 = 0x7f0500fc;
    public static final int com_nordetix_filter_config_453 = 0x7f0500fd;
    public static final int com_nordetix_filter_config_454 = 0x7f0500fe;
    public static final int com_nordetix_filter_config_455 = 0x7f0500ff;
    public static final int com_nordetix_filter_config_456 = 0x7f050100;
    public static final int com_nordetix_filter_config_457 = 0x7f050101;
    public static final int com_nordetix_filter_config_458 = 0x7f050102;
    public static final int com_nordetix_filter_config_459 = 0x7f050103;
    public static final int com_nordetix_filter_config_46 = 0x7f050104;
    public static final int com_nordetix_filter_config_460 = 0x7f050105;
    public static final int com_nordetix_filter_config_461 = 0x7f050106;
    public static final int com_nordetix_filter_config_462 = 0x7f050107;
    public static final int com_nordetix_filter_config_463 = 0x7f050108;
    public static final int com_nordetix_filter_config_464 = 0x7f050109;
    public static final int com_nordetix_filter_config_465 = 0x7f05010a;
    public static final int com_nordetix_filter_config_466 = 0x7f05010b;
    public static final int com_nordetix_filter_config_467 = 0x7f05010c;
    public static final int com_nordetix_filter_config_468 = 0x7f05010d;
    public static final int com_nordetix_filter_config_469 = 0x7f05010e;
    public static final int com_nordetix_filter_config_47 = 0x7f05010f;
    public static final int com_nordetix_filter_config_470 = 0x7f050110;
    public static final int com_nordetix_filter_config_471 = 0x7f050111;
    public static final int com_nordetix_filter_config_472 = 0x7f050112;
    public static final int com_nordetix_filter_config_473 = 0x7f050113;
    public static final int com_nordetix_filter_config_474 = 0x7f050114;
    public static final int com_nordetix_filter_config_475 = 0x7f050115;
    public static final int com_nordetix_filter_config_476 = 0x7f050116;
    public static final int com_nordetix_filter_config_477 = 0x7f050117;
    public static final int com_nordetix_filter_config_478 = 0x7f050118;
    public static final int com_nordetix_filter_config_479 = 0x7f050119;
    public static final int com_nordetix_filter_config_48 = 0x7f05011a;
    public static final int com_nordetix_filter_config_480 = 0x7f05011b;
    public static final int com_nordetix_filter_config_481 = 0x7f05011c;
    public static final int com_nordetix_filter_config_482 = 0x7f05011d;
    public static final int com_nordetix_filter_config_483 = 0x7f05011e;
    public static final int com_nordetix_filter_config_484 = 0x7f05011f;
    public static final int com_nordetix_filter_config_485 = 0x7f050120;
    public static final int com_nordetix_filter_config_486 = 0x7f050121;
    public static final int com_nordetix_filter_config_487 = 0x7f050122;
    public static final int com_nordetix_filter_config_488 = 0x7f050123;
    public static final int com_nordetix_filter_config_489 = 0x7f050124;
    public static final int com_nordetix_filter_config_49 = 0x7f050125;
    public static final int com_nordetix_filter_config_490 = 0x7f050126;
    public static final int com_nordetix_filter_config_491 = 0x7f050127;
    public static final int com_nordetix_filter_config_492 = 0x7f050128;
    public static final int com_nordetix_filter_config_493 = 0x7f050129;
    public static final int com_nordetix_filter_config_494 = 0x7f05012a;
    public static final int com_nordetix_filter_config_495 = 0x7f05012b;
    public static final int com_nordetix_filter_config_496 = 0x7f05012c;
    public static final int com_nordetix_filter_config_497 = 0x7f05012d;
    public static final int com_nordetix_filter_config_498 = 0x7f05012e;
    public static final int com_nordetix_filter_config_499 = 0x7f05012f;
    /**
     * 499 closes the 4xx names at 0x12f, so suffix 5 takes 0x130. Its position in the run is 0x130
     * - 0x002 = 302.
     */
    public static final int com_nordetix_filter_config_5 = 0x7f050130;
    public static final int com_nordetix_filter_config_50 = 0x7f050131;
    /**
     * Only 500 and 501 exist in the 5xx range. They sit right after 50 at 0x132 and 0x133.
     */
    public static final int com_nordetix_filter_config_500 = 0x7f050132;
    public static final int com_nordetix_filter_config_501 = 0x7f050133;
    /**
     * Because only two 5xx names exist, 51 comes at 0x134, and suffixes 51 to 59 then run
     * consecutively to 0x13c.
     */
    public static final int com_nordetix_filter_config_51 = 0x7f050134;
    public static final int com_nordetix_filter_config_52 = 0x7f050135;
    public static final int com_nordetix_filter_config_53 = 0x7f050136;
    public static final int com_nordetix_filter_config_54 = 0x7f050137;
    public static final int com_nordetix_filter_config_55 = 0x7f050138;
    public static final int com_nordetix_filter_config_56 = 0x7f050139;
    public static final int com_nordetix_filter_config_57 = 0x7f05013a;
    public static final int com_nordetix_filter_config_58 = 0x7f05013b;
    public static final int com_nordetix_filter_config_59 = 0x7f05013c;
    /**
     * No 6xx names exist, so suffixes 6 and 60 to 69 take consecutive ids 0x13d to 0x147.
     */
    public static final int com_nordetix_filter_config_6 = 0x7f05013d;
    public static final int com_nordetix_filter_config_60 = 0x7f05013e;
    public static final int com_nordetix_filter_config_61 = 0x7f05013f;
    public static final int com_nordetix_filter_config_62 = 0x7f050140;
    public static final int com_nordetix_filter_config_63 = 0x7f050141;
    public static final int com_nordetix_filter_config_64 = 0x7f050142;
    public static final int com_nordetix_filter_config_65 = 0x7f050143;
    public static final int com_nordetix_filter_config_66 = 0x7f050144;
    public static final int com_nordetix_filter_config_67 = 0x7f050145;
    public static final int com_nordetix_filter_config_68 = 0x7f050146;
    public static final int com_nordetix_filter_config_69 = 0x7f050147;
    public static final int com_nordetix_filter_config_7 = 0x7f050148;
    public static final int com_nordetix_filter_config_70 = 0x7f050149;
    /**
     * The 7xx names start at 700, directly after 70. Full decades from 700 onward restore the
     * 11-step spacing between the two-digit suffixes.
     */
    public static final int com_nordetix_filter_config_700 = 0x7f05014a;
    public static final int com_nordetix_filter_config_701 = 0x7f05014b;
    public static final int com_nordetix_filter_config_702 = 0x7f05014c;
    public static final int com_nordetix_filter_config_703 = 0x7f05014d;
    public static final int com_nordetix_filter_config_704 = 0x7f05014e;
    public static final int com_nordetix_filter_config_705 = 0x7f05014f;
    public static final int com_nordetix_filter_config_706 = 0x7f050150;
    public static final int com_nordetix_filter_config_707 = 0x7f050151;
    public static final int com_nordetix_filter_config_708 = 0x7f050152;
    public static final int com_nordetix_filter_config_709 = 0x7f050153;
    /**
     * 70 at 0x149 plus 11 slots (itself and 700 to 709) puts 71 at 0x154.
     */
    public static final int com_nordetix_filter_config_71 = 0x7f050154;
    public static final int com_nordetix_filter_config_710 = 0x7f050155;
    public static final int com_nordetix_filter_config_711 = 0x7f050156;
    public static final int com_nordetix_filter_config_712 = 0x7f050157;
    public static final int com_nordetix_filter_config_713 = 0x7f050158;
    public static final int com_nordetix_filter_config_714 = 0x7f050159;
    public static final int com_nordetix_filter_config_715 = 0x7f05015a;
    public static final int com_nordetix_filter_config_716 = 0x7f05015b;
    public static final int com_nordetix_filter_config_717 = 0x7f05015c;
    public static final int com_nordetix_filter_config_718 = 0x7f05015d;
    public static final int com_nordetix_filter_config_719 = 0x7f05015e;
    public static final int com_nordetix_filter_config_72 = 0x7f05015f;
    public static final int com_nordetix_filter_config_720 = 0x7f050160;
    public static final int com_nordetix_filter_config_721 = 0x7f050161;
    public static final int com_nordetix_filter_config_722 = 0x7f050162;
    public static final int com_nordetix_filter_config_723 = 0x7f050163;
    public static final int com_nordetix_filter_config_724 = 0x7f050164;
    public static final int com_nordetix_filter_config_725 = 0x7f050165;
    public static final int com_nordetix_filter_config_726 = 0x7f050166;
    public static final int com_nordetix_filter_config_727 = 0x7f050167;
    public static final int com_nordetix_filter_config_728 = 0x7f050168;
    public static final int com_nordetix_filter_config_729 = 0x7f050169;
    public static final int com_nordetix_filter_config_73 = 0x7f05016a;
    public static final int com_nordetix_filter_config_730 = 0x7f05016b;
    public static final int com_nordetix_filter_config_731 = 0x7f05016c;
    public static final int com_nordetix_filter_config_732 = 0x7f05016d;
    public static final int com_nordetix_filter_config_733 = 0x7f05016e;
    public static final int com_nordetix_filter_config_734 = 0x7f05016f;
    public static final int com_nordetix_filter_config_735 = 0x7f050170;
    public static final int com_nordetix_filter_config_736 = 0x7f050171;
    public static final int com_nordetix_filter_config_737 = 0x7f050172;
    public static final int com_nordetix_filter_config_738 = 0x7f050173;
    public static final int com_nordetix_filter_config_739 = 0x7f050174;
    public static final int com_nordetix_filter_config_74 = 0x7f050175;
    public static final int com_nordetix_filter_config_740 = 0x7f050176;
    public static final int com_nordetix_filter_config_741 = 0x7f050177;
    public static final int com_nordetix_filter_config_742 = 0x7f050178;
    public static final int com_nordetix_filter_config_743 = 0x7f050179;
    public static final int com_nordetix_filter_config_744 = 0x7f05017a;
    public static final int com_nordetix_filter_config_745 = 0x7f05017b;
    public static final int com_nordetix_filter_config_746 = 0x7f05017c;
    public static final int com_nordetix_filter_config_747 = 0x7f05017d;
    public static final int com_nordetix_filter_config_748 = 0x7f05017e;
    public static final int com_nordetix_filter_config_749 = 0x7f05017f;
    public static final int com_nordetix_filter_config_75 = 0x7f050180;
    public static final int com_nordetix_filter_config_750 = 0x7f050181;
    public static final int com_nordetix_filter_config_751 = 0x7f050182;
    public static final int com_nordetix_filter_config_752 = 0x7f050183;
    public static final int com_nordetix_filter_config_753 = 0x7f050184;
    public static final int com_nordetix_filter_config_754 = 0x7f050185;
    public static final int com_nordetix_filter_config_755 = 0x7f050186;
    public static final int com_nordetix_filter_config_756 = 0x7f050187;
    public static final int com_nordetix_filter_config_757 = 0x7f050188;
    public static final int com_nordetix_filter_config_758 = 0x7f050189;
    public static final int com_nordetix_filter_config_759 = 0x7f05018a;
    public static final int com_nordetix_filter_config_76 = 0x7f05018b;
    public static final int com_nordetix_filter_config_760 = 0x7f05018c;
    public static final int com_nordetix_filter_config_761 = 0x7f05018d;
    public static final int com_nordetix_filter_config_762 = 0x7f05018e;
    public static final int com_nordetix_filter_config_763 = 0x7f05018f;
    public static final int com_nordetix_filter_config_764 = 0x7f050190;
    public static final int com_nordetix_filter_config_765 = 0x7f050191;
    public static final int com_nordetix_filter_config_766 = 0x7f050192;
    public static final int com_nordetix_filter_config_767 = 0x7f050193;
    public static final int com_nordetix_filter_config_768 = 0x7f050194;
    public static final int com_nordetix_filter_config_769 = 0x7f050195;
    public static final int com_nordetix_filter_config_77 = 0x7f050196;
    public static final int com_nordetix_filter_config_770 = 0x7f050197;
    public static final int com_nordetix_filter_config_771 = 0x7f050198;
    public static final int com_nordetix_filter_config_772 = 0x7f050199;
    public static final int com_nordetix_filter_config_773 = 0x7f05019a;
    public static final int com_nordetix_filter_config_774 = 0x7f05019b;
    public static final int com_nordetix_filter_config_775 = 0x7f05019c;
    public static final int com_nordetix_filter_config_776 = 0x7f05019d;
    public static final int com_nordetix_filter_config_777 = 0x7f05019e;
    public static final int com_nordetix_filter_config_778 = 0x7f05019f;
    public static final int com_nordetix_filter_config_779 = 0x7f0501a0;
    public static final int com_nordetix_filter_config_78 = 0x7f0501a1;
    public static final int com_nordetix_filter_config_780 = 0x7f0501a2;
    public static final int com_nordetix_filter_config_781 = 0x7f0501a3;
    public static final int com_nordetix_filter_config_782 = 0x7f0501a4;
    public static final int com_nordetix_filter_config_783 = 0x7f0501a5;
    public static final int com_nordetix_filter_config_784 = 0x7f0501a6;
    public static final int com_nordetix_filter_config_785 = 0x7f0501a7;
    public static final int com_nordetix_filter_config_786 = 0x7f0501a8;
    public static final int com_nordetix_filter_config_787 = 0x7f0501a9;
    public static final int com_nordetix_filter_config_788 = 0x7f0501aa;
    public static final int com_nordetix_filter_config_789 = 0x7f0501ab;
    /**
     * The pattern continues: 78 at 0x1a1 plus 11 gives 79 at 0x1ac, and 790 to 799 then fill up to
     * 0x1b6.
     */
    public static final int com_nordetix_filter_config_79 = 0x7f0501ac;
    public static final int com_nordetix_filter_config_790 = 0x7f0501ad;
    public static final int com_nordetix_filter_config_791 = 0x7f0501ae;
    public static final int com_nordetix_filter_config_792 = 0x7f0501af;
    public static final int com_nordetix_filter_config_793 = 0x7f0501b0;
    public static final int com_nordetix_filter_config_794 = 0x7f0501b1;
    public static final int com_nordetix_filter_config_795 = 0x7f0501b2;
    public static final int com_nordetix_filter_config_796 = 0x7f0501b3;
    public static final int com_nordetix_filter_config_797 = 0x7f0501b4;
    public static final int com_nordetix_filter_config_798 = 0x7f0501b5;
    public static final int com_nordetix_filter_config_799 = 0x7f0501b6;
    /**
     * Suffix 8 at 0x1b7 follows 799. Its position in the run is 0x1b7 - 0x002 = 437.
     */
    public static final int com_nordetix_filter_config_8 = 0x7f0501b7;
    public static final int com_nordetix_filter_config_80 = 0x7f0501b8;
    /**
     * 800 exists and follows 80, so the 8xx decades are full from here up to 893.
     */
    public static final int com_nordetix_filter_config_800 = 0x7f0501b9;
    public static final int com_nordetix_filter_config_801 = 0x7f0501ba;
    public static final int com_nordetix_filter_config_802 = 0x7f0501bb;
    public static final int com_nordetix_filter_config_803 = 0x7f0501bc;
    public static final int com_nordetix_filter_config_804 = 0x7f0501bd;
    public static final int com_nordetix_filter_config_805 = 0x7f0501be;
    public static final int com_nordetix_filter_config_806 = 0x7f0501bf;
    public static final int com_nordetix_filter_config_807 = 0x7f0501c0;
    public static final int com_nordetix_filter_config_808 = 0x7f0501c1;
    public static final int com_nordetix_filter_config_809 = 0x7f0501c2;
    public static final int com_nordetix_filter_config_81 = 0x7f0501c3;
    public static final int com_nordetix_filter_config_810 = 0x7f0501c4;
    public static final int com_nordetix_filter_config_811 = 0x7f0501c5;
    public static final int com_nordetix_filter_config_812 = 0x7f0501c6;
    public static final int com_nordetix_filter_config_813 = 0x7f0501c7;
    public static final int com_nordetix_filter_config_814 = 0x7f0501c8;
    public static final int com_nordetix_filter_config_815 = 0x7f0501c9;
    public static final int com_nordetix_filter_config_816 = 0x7f0501ca;
    public static final int com_nordetix_filter_config_817 = 0x7f0501cb;
    public static final int com_nordetix_filter_config_818 = 0x7f0501cc;
    public static final int com_nordetix_filter_config_819 = 0x7f0501cd;
    public static final int com_nordetix_filter_config_82 = 0x7f0501ce;
    public static final int com_nordetix_filter_config_820 = 0x7f0501cf;
    public static final int com_nordetix_filter_config_821 = 0x7f0501d0;
    public static final int com_nordetix_filter_config_822 = 0x7f0501d1;
    public static final int com_nordetix_filter_config_823 = 0x7f0501d2;
    public static final int com_nordetix_filter_config_824 = 0x7f0501d3;
    public static final int com_nordetix_filter_config_825 = 0x7f0501d4;
    public static final int com_nordetix_filter_config_826 = 0x7f0501d5;
    public static final int com_nordetix_filter_config_827 = 0x7f0501d6;
    public static final int com_nordetix_filter_config_828 = 0x7f0501d7;
    public static final int com_nordetix_filter_config_829 = 0x7f0501d8;
    public static final int com_nordetix_filter_config_83 = 0x7f0501d9;
    public static final int com_nordetix_filter_config_830 = 0x7f0501da;
    public static final int com_nordetix_filter_config_831 = 0x7f0501db;
    public static final int com_nordetix_filter_config_832 = 0x7f0501dc;
    public static final int com_nordetix_filter_config_833 = 0x7f0501dd;
    public static final int com_nordetix_filter_config_834 = 0x7f0501de;
    public static final int com_nordetix_filter_config_835 = 0x7f0501df;
    public static final int com_nordetix_filter_config_836 = 0x7f0501e0;
    public static final int com_nordetix_filter_config_837 = 0x7f0501e1;
    public static final int com_nordetix_filter_config_838 = 0x7f0501e2;
    public static final int com_nordetix_filter_config_839 = 0x7f0501e3;
    public static final int com_nordetix_filter_config_84 = 0x7f0501e4;
    public static final int com_nordetix_filter_config_840 = 0x7f0501e5;
    public static final int com_nordetix_filter_config_841 = 0x7f0501e6;
    public static final int com_nordetix_filter_config_842 = 0x7f0501e7;
    public static final int com_nordetix_filter_config_843 = 0x7f0501e8;
    public static final int com_nordetix_filter_config_844 = 0x7f0501e9;
    public static final int com_nordetix_filter_config_845 = 0x7f0501ea;
    public static final int com_nordetix_filter_config_846 = 0x7f0501eb;
    public static final int com_nordetix_filter_config_847 = 0x7f0501ec;
    public static final int com_nordetix_filter_config_848 = 0x7f0501ed;
    public static final int com_nordetix_filter_config_849 = 0x7f0501ee;
    public static final int com_nordetix_filter_config_85 = 0x7f0501ef;
    public static final int com_nordetix_filter_config_850 = 0x7f0501f0;
    public static final int com_nordetix_filter_config_851 = 0x7f0501f1;
    public static final int com_nordetix_filter_config_852 = 0x7f0501f2;
    public static final int com_nordetix_filter_config_853 = 0x7f0501f3;
    public static final int com_nordetix_filter_config_854 = 0x7f0501f4;
    public static final int com_nordetix_filter_config_855 = 0x7f0501f5;
    public static final int com_nordetix_filter_config_856 = 0x7f0501f6;
    public static final int com_nordetix_filter_config_857 = 0x7f0501f7;
    public static final int com_nordetix_filter_config_858 = 0x7f0501f8;
    public static final int com_nordetix_filter_config_859 = 0x7f0501f9;
    /**
     * Mid-block check: 85 at 0x1ef plus 11 gives 86 at 0x1fa, matching the field.
     */
    public static final int com_nordetix_filter_config_86 = 0x7f0501fa;
    public static final int com_nordetix_filter_config_860 = 0x7f0501fb;
    public static final int com_nordetix_filter_config_861 = 0x7f0501fc;
    public static final int com_nordetix_filter_config_862 = 0x7f0501fd;
    public static final int com_nordetix_filter_config_863 = 0x7f0501fe;
    public static final int com_nordetix_filter_config_864 = 0x7f0501ff;
    public static final int com_nordetix_filter_config_865 = 0x7f050200;
    public static final int com_nordetix_filter_config_866 = 0x7f050201;
    public static final int com_nordetix_filter_config_867 = 0x7f050202;
    public static final int com_nordetix_filter_config_868 = 0x7f050203;
    public static final int com_nordetix_filter_config_869 = 0x7f050204;
    public static final int com_nordetix_filter_config_87 = 0x7f050205;
    public static final int com_nordetix_filter_config_870 = 0x7f050206;
    public static final int com_nordetix_filter_config_871 = 0x7f050207;
    public static final int com_nordetix_filter_config_872 = 0x7f050208;
    public static final int com_nordetix_filter_config_873 = 0x7f050209;
    public static final int com_nordetix_filter_config_874 = 0x7f05020a;
    public static final int com_nordetix_filter_config_875 = 0x7f05020b;
    public static final int com_nordetix_filter_config_876 = 0x7f05020c;
    public static final int com_nordetix_filter_config_877 = 0x7f05020d;
    public static final int com_nordetix_filter_config_878 = 0x7f05020e;
    public static final int com_nordetix_filter_config_879 = 0x7f05020f;
    public static final int com_nordetix_filter_config_88 = 0x7f050210;
    public static final int com_nordetix_filter_config_880 = 0x7f050211;
    public static final int com_nordetix_filter_config_881 = 0x7f050212;
    public static final int com_nordetix_filter_config_882 = 0x7f050213;
    public static final int com_nordetix_filter_config_883 = 0x7f050214;
    public static final int com_nordetix_filter_config_884 = 0x7f050215;
    public static final int com_nordetix_filter_config_885 = 0x7f050216;
    public static final int com_nordetix_filter_config_886 = 0x7f050217;
    public static final int com_nordetix_filter_config_887 = 0x7f050218;
    public static final int com_nordetix_filter_config_888 = 0x7f050219;
    public static final int com_nordetix_filter_config_889 = 0x7f05021a;
    public static final int com_nordetix_filter_config_89 = 0x7f05021b;
    public static final int com_nordetix_filter_config_890 = 0x7f05021c;
    public static final int com_nordetix_filter_config_891 = 0x7f05021d;
    public static final int com_nordetix_filter_config_892 = 0x7f05021e;
    /**
     * 893 is the last three-digit name in the table. With no 894 to 899 names, string order goes
     * straight from "893" to "9".
     */
    public static final int com_nordetix_filter_config_893 = 0x7f05021f;
    /**
     * Suffix 9 at 0x220 has position 0x220 - 0x002 = 542 in the run. Only 90 to 99 remain after
     * it.
     */
    public static final int com_nordetix_filter_config_9 = 0x7f050220;
    /**
     * Suffixes 90 to 99 have no three-digit followers, so they fill 0x221 to 0x22a consecutively.
     */
    public static final int com_nordetix_filter_config_90 = 0x7f050221;
    public static final int com_nordetix_filter_config_91 = 0x7f050222;
    public static final int com_nordetix_filter_config_92 = 0x7f050223;
    public static final int com_nordetix_filter_config_93 = 0x7f050224;
    public static final int com_nordetix_filter_config_94 = 0x7f050225;
    public static final int com_nordetix_filter_config_95 = 0x7f050226;
    public static final int com_nordetix_filter_config_96 = 0x7f050227;
    public static final int com_nordetix_filter_config_97 = 0x7f050228;
    public static final int com_nordetix_filter_config_98 = 0x7f050229;
    /**
     * Last of the config run, at index 0x22a. The 553 names counted in the run are exactly the
     * fields on the source lines from config_0 through this one, one id apiece.
     */
    public static final int com_nordetix_filter_config_99 = 0x7f05022a;
    /**
     * The entry index jumps here from 0x22a to 0x27c, a step of 0x52 = 82. No field in this class
     * holds the 81 indices between them, so this block cannot be located by counting on from the
     * config run.
     */
    public static final int com_nordetix_filter_fragment_shader_4600 = 0x7f05027c;
    public static final int com_nordetix_filter_fragment_shader_4997 = 0x7f05027d;
    public static final int com_nordetix_filter_fragment_shader_4998 = 0x7f05027e;
    public static final int com_nordetix_filter_fragment_shader_4999 = 0x7f05027f;
    /**
     * Names with a digit after "fragment_shader_" sort before any letter, because '4' (0x34) is
     * less than 'b' (0x62). That places 4600 and 4997 to 4999 ahead of "bilateral".
     */
    public static final int com_nordetix_filter_fragment_shader_bilateral = 0x7f050280;
    public static final int com_nordetix_filter_fragment_shader_gradient = 0x7f050281;
    /**
     * The "if" names sort as plain strings: "ifamaro", "ifbrannan" and so on follow each other by
     * their third letter and run consecutively from 0x282 to 0x28c.
     */
    public static final int com_nordetix_filter_fragment_shader_ifamarofilter = 0x7f050282;
    public static final int com_nordetix_filter_fragment_shader_ifbrannanfilter = 0x7f050283;
    public static final int com_nordetix_filter_fragment_shader_ifhefefilter = 0x7f050284;
    public static final int com_nordetix_filter_fragment_shader_ifinkwellfilter = 0x7f050285;
    public static final int com_nordetix_filter_fragment_shader_iflordkelvinfilter = 0x7f050286;
    public static final int com_nordetix_filter_fragment_shader_ifnewfilter = 0x7f050287;
    public static final int com_nordetix_filter_fragment_shader_ifnewtffilter = 0x7f050288;
    public static final int com_nordetix_filter_fragment_shader_ifnewtftwofilter = 0x7f050289;
    public static final int com_nordetix_filter_fragment_shader_ifshadowfilter = 0x7f05028a;
    public static final int com_nordetix_filter_fragment_shader_iftexturefilter = 0x7f05028b;
    public static final int com_nordetix_filter_fragment_shader_ifxproiifilter = 0x7f05028c;
    /**
     * "image_adjust" comes after the "if..." names because the second character 'm' is greater
     * than 'f'.
     */
    public static final int com_nordetix_filter_fragment_shader_image_adjust = 0x7f05028d;
    public static final int com_nordetix_filter_fragment_shader_layer_image = 0x7f05028e;
    /**
     * "layer_image_new" follows "layer_image" because a prefix sorts first. The two get adjacent
     * ids 0x28e and 0x28f.
     */
    public static final int com_nordetix_filter_fragment_shader_layer_image_new = 0x7f05028f;
    public static final int com_nordetix_filter_fragment_shader_lighting_image = 0x7f050290;
    public static final int com_nordetix_filter_fragment_shader_line_image = 0x7f050291;
    public static final int com_nordetix_filter_fragment_shader_lookupfilter = 0x7f050292;
    /**
     * "no_filter" sorts between "lookupfilter" and "special_", since 'n' falls between 'l' and
     * 's'.
     */
    public static final int com_nordetix_filter_fragment_shader_no_filter = 0x7f050293;
    /**
     * The special names 4020 to 4022 have equal-length numeric suffixes, so here string order and
     * numeric order agree, giving 0x294 to 0x296.
     */
    public static final int com_nordetix_filter_fragment_shader_special_4020 = 0x7f050294;
    public static final int com_nordetix_filter_fragment_shader_special_4021 = 0x7f050295;
    public static final int com_nordetix_filter_fragment_shader_special_4022 = 0x7f050296;
    /**
     * "vertex_shader" sorts after every "fragment_shader" name because 'v' is greater than 'f'.
     * That puts the vertex entries last in this group.
     */
    public static final int com_nordetix_filter_vertex_shader_bilateral = 0x7f050297;
    /**
     * "vertext_" sorts after "vertex_" because after the shared "vertex", '_' (0x5f) is less than
     * 't' (0x74). This field therefore follows vertex_shader_bilateral, even though the spelling
     * differs only by one letter.
     */
    public static final int com_nordetix_filter_vertext_shader_no_filter = 0x7f050298;
    /**
     * This name differs from the filter group at the letter after the shared prefix, 'l' against
     * 'f', so it follows every filter name and closes the com_ names at 0x299.
     */
    public static final int com_nordetix_lookup_filter_config = 0x7f050299;
    /**
     * "rb3d_..." sorts after every "com_..." name, which puts it at index 0x29a, after the whole
     * com_nordetix group.
     */
    public static final int rb3d_fragment_shader = 0x7f05029a;
    /**
     * After "rb3d", a name whose second letter is 'e' sorts later because 'e' is greater than 'b'.
     * It takes 0x29b.
     */
    public static final int retrica_lookup_fragment_filter = 0x7f05029b;
    /**
     * Highest id in the class, index 0x29c. "lookup_vertext" follows "lookup_fragment" since 'v'
     * is greater than 'f'. The class holds 588 fields in all: 555 in the unbroken run 0x000 to
     * 0x22a and 33 from 0x27c to 0x29c.
     */
    public static final int retrica_lookup_vertext = 0x7f05029c;

    /**
     * Public and empty, so nothing stops code from creating an instance, but an instance holds no
     * fields of its own. All values are read through the class, and no constructor runs when a
     * constant is read.
     */
    public R$raw()
    {
    }
}
