/*
 * Holds integer result codes and informational values for the library's API calls as compile-time
 * constants, with no state or behaviour. Zero is the success value, negative constants are error
 * codes, and the nested Info class holds non-negative informational values. Callers compare a
 * returned int against these constants, so two constants that share a value cannot be told apart
 * at run time.
 */
package com.ss.android.ttvecamera;

/**
 * Result of library api calling.
 */
public class TECameraResult {
    /**
     * Each error constant is the negation of the number in its name, so CODE_100 is -100. The
     * codes fall into bands of -1xx, -2xx, -3xx, -4xx and -5xx.
     */
    public static final int CODE_100 = -100;

    public static final int CODE_101 = -101;

    public static final int CODE_102 = -102;

    public static final int CODE_103 = -103;

    public static final int CODE_104 = -104;

    public static final int CODE_105 = -105;

    public static final int CODE_106 = -106;

    public static final int CODE_107 = -107;

    public static final int CODE_108 = -108;

    public static final int CODE_109 = -109;

    public static final int CODE_110 = -110;

    public static final int CODE_111 = -111;

    public static final int CODE_112 = -112;

    public static final int CODE_113 = -113;

    public static final int CODE_200 = -200;

    public static final int CODE_201 = -201;

    public static final int CODE_202 = -202;

    public static final int CODE_203 = -203;

    public static final int CODE_204 = -204;

    public static final int CODE_205 = -205;

    public static final int CODE_206 = -206;

    public static final int CODE_207 = -207;

    public static final int CODE_300 = -300;

    public static final int CODE_301 = -301;

    public static final int CODE_302 = -302;

    public static final int CODE_303 = -303;

    public static final int CODE_304 = -304;

    public static final int CODE_305 = -305;

    public static final int CODE_306 = -306;

    /**
     * From -350 up to -364 the codes sit in the same hundreds band as the -30x codes above them,
     * so a check on the hundreds digit alone puts both runs in one group.
     */
    public static final int CODE_350 = -350;

    public static final int CODE_351 = -351;

    public static final int CODE_352 = -352;

    public static final int CODE_353 = -353;

    public static final int CODE_354 = -354;

    public static final int CODE_355 = -355;

    public static final int CODE_356 = -356;

    public static final int CODE_357 = -357;

    public static final int CODE_358 = -358;

    public static final int CODE_359 = -359;

    public static final int CODE_360 = -360;

    public static final int CODE_361 = -361;

    public static final int CODE_362 = -362;

    public static final int CODE_363 = -363;

    public static final int CODE_364 = -364;

    public static final int CODE_401 = -401;
    public static final int CODE_402 = -402;
    public static final int CODE_403 = -403;
    public static final int CODE_404 = -404;
    public static final int CODE_405 = -405;

    /**
     * Zero is the only non-negative value among the outer constants. A check such as result < 0
     * therefore separates every error code here from success.
     */
    public static final int RESULT_OK = 0;
    public static final int CODE_406 = -406;
    /**
     * RESULT_MINUS_ONE_B and RESULT_MINUS_ONE_C both equal -1. A switch cannot use both as case
     * labels, because Java rejects duplicate case values.
     */
    public static final int RESULT_MINUS_ONE_B = -1;
    public static final int CODE_407 = -407;
    public static final int RESULT_MINUS_ONE_C = -1;
    public static final int CODE_408 = -408;
    public static final int CODE_409 = -409;
    public static final int CODE_410 = -410;
    public static final int CODE_411 = -411;
    public static final int CODE_412 = -412;
    public static final int CODE_413 = -413;
    public static final int CODE_414 = -414;
    public static final int CODE_415 = -415;
    public static final int CODE_416 = -416;
    public static final int CODE_417 = -417;
    public static final int CODE_418 = -418;
    public static final int CODE_419 = -419;
    public static final int CODE_420 = -420;
    public static final int CODE_421 = -421;
    public static final int CODE_422 = -422;
    public static final int CODE_423 = -423;
    public static final int CODE_424 = -424;
    public static final int CODE_425 = -425;
    public static final int CODE_426 = -426;
    public static final int CODE_427 = -427;
    public static final int CODE_428 = -428;
    public static final int CODE_429 = -429;
    public static final int CODE_430 = -430;
    public static final int CODE_431 = -431;
    public static final int CODE_432 = -432;
    public static final int CODE_433 = -433;
    public static final int CODE_434 = -434;
    public static final int CODE_435 = -435;
    public static final int CODE_436 = -436;
    public static final int CODE_437 = -437;
    public static final int CODE_438 = -438;
    public static final int CODE_439 = -439;
    public static final int CODE_440 = -440;
    /**
     * The -5xx band ends the list, so -501 is the most negative code declared here.
     */
    public static final int CODE_500 = -500;
    public static final int CODE_501 = -501;

    /**
     * Info message
     */
    public class Info {
        /**
         * Info is an inner class rather than a static nested one, but its static final int fields
         * are compile-time constants. They can be read as TECameraResult.Info.INFO_50 without any
         * instance of either class.
         */
        public static final int INFO_50 = 50;
        public static final int INFO_51 = 51;
        /**
         * INFO_0_B shares the value 0 with INFO_0_J further down, and with RESULT_OK in the outer
         * class.
         */
        public static final int INFO_0_B = 0;


        public static final int INFO_1 = 1;
        public static final int INFO_2 = 2;
        public static final int INFO_3 = 3;
        public static final int INFO_4 = 4;

        /**
         * INFO_100_I and INFO_100_K further down both hold 100, so a switch can list only one of
         * them.
         */
        public static final int INFO_100_I = 100;
        public static final int INFO_101 = 101;
        public static final int INFO_102 = 102;
        public static final int INFO_103 = 103;
        public static final int INFO_104 = 104;
        public static final int INFO_105 = 105;
        public static final int INFO_106 = 106;

        public static final int INFO_107 = 107;
        public static final int INFO_108 = 108;
        public static final int INFO_109 = 109;

        /**
         * Declaration order does not follow value order: 120 comes before 112, and 121 comes after
         * 119.
         */
        public static final int INFO_120 = 120;
        public static final int INFO_112 = 112;
        public static final int INFO_113 = 113;
        public static final int INFO_114 = 114;
        public static final int INFO_115 = 115;
        public static final int INFO_116 = 116;
        public static final int INFO_117 = 117;
        public static final int INFO_118 = 118;
        public static final int INFO_119 = 119;

        public static final int INFO_0_J = 0;
        public static final int INFO_121 = 121;
        /**
         * INFO_100_K repeats the value 100 already held by INFO_100_I, so comparing a received
         * value against either one gives the same result.
         */
        public static final int INFO_100_K = 100;

    }
}
