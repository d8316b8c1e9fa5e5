/*
 * Defines sixty int constants whose values are the sixty consecutive numbers 0x7f080000 through
 * 0x7f08003b, each used exactly once. All share the top two bytes, 0x7f then 0x08, and differ only
 * in the low 16 bits, which is the layout Android uses for resource IDs, with package byte 0x7f.
 * The numbered names do not follow value order, so neither a name nor a neighbour's value predicts
 * a constant's value. Each field is a static final int set from a literal, so Java copies its
 * value into every class that reads it. A change here only takes effect in those classes once they
 * are recompiled.
 */
package com.bridetor.henan;

/**
 * 资源编号常量
 */
public final class ResourceIds2
{

    /**
     * First by name but not by value: its low bits are 0x30, forty-eight.
     */
    public static final int resourceIdOne = 0x7f080030;

    public static final int resourceIdTwo = 0x7f080021;

    public static final int resourceIdThree = 0x7f08001f;

    public static final int resourceIdFour = 0x7f080020;

    public static final int resourceIdFive = 0x7f080032;

    public static final int resourceIdSix = 0x7f080006;

    public static final int resourceIdSeven = 0x7f080009;

    public static final int resourceIdEight = 0x7f080008;

    public static final int resourceIdNine = 0x7f08000a;

    public static final int resourceIdTen = 0x7f080003;

    public static final int resourceIdEleven = 0x7f080004;

    public static final int resourceIdTwelve = 0x7f08000e;

    public static final int resourceIdThirteen = 0x7f080016;

    public static final int resourceIdFourteen = 0x7f080010;

    public static final int resourceIdFifteen = 0x7f080011;

    public static final int resourceIdSixteen = 0x7f080012;

    public static final int resourceIdSeventeen = 0x7f08001d;

    public static final int resourceIdEighteen = 0x7f080013;

    public static final int resourceIdNineteen = 0x7f080031;

    public static final int resourceIdTwenty = 0x7f080019;

    public static final int resourceIdTwentyOne = 0x7f08001a;

    public static final int resourceIdTwentyTwo = 0x7f08001b;

    public static final int resourceIdTwentyThree = 0x7f08001c;

    public static final int resourceIdTwentyFour = 0x7f080005;

    public static final int resourceIdTwentyFive = 0x7f08002a;

    public static final int resourceIdTwentySix = 0x7f080029;

    public static final int resourceIdTwentySeven = 0x7f08002b;

    public static final int resourceIdTwentyEight = 0x7f08002d;

    public static final int resourceIdTwentyNine = 0x7f080002;

    public static final int resourceIdThirty = 0x7f080034;

    public static final int resourceIdThirtyOne = 0x7f080023;

    public static final int resourceIdThirtyTwo = 0x7f08000d;

    public static final int resourceIdThirtyThree = 0x7f08000f;

    public static final int resourceIdThirtyFour = 0x7f08003a;

    /**
     * Holds the highest value of the set, low bits 0x3b, fifty-nine; no value repeats.
     */
    public static final int resourceIdThirtyFive = 0x7f08003b;

    public static final int resourceIdThirtySix = 0x7f08002c;

    public static final int resourceIdThirtySeven = 0x7f080039;

    public static final int resourceIdThirtyEight = 0x7f080014;

    public static final int resourceIdThirtyNine = 0x7f080015;

    public static final int resourceIdForty = 0x7f08000b;

    public static final int resourceIdFortyOne = 0x7f08000c;

    public static final int resourceIdFortyTwo = 0x7f080033;

    public static final int resourceIdFortyThree = 0x7f080038;

    public static final int resourceIdFortyFour = 0x7f080037;

    public static final int resourceIdFortyFive = 0x7f08002e;

    public static final int resourceIdFortySix = 0x7f080035;

    public static final int resourceIdFortySeven = 0x7f080007;

    public static final int resourceIdFortyEight = 0x7f080024;

    public static final int resourceIdFortyNine = 0x7f080001;

    /**
     * Holds the lowest value of the set, with low bits 0x0000.
     */
    public static final int resourceIdFifty = 0x7f080000;

    public static final int resourceIdFiftyOne = 0x7f080018;

    public static final int resourceIdFiftyTwo = 0x7f080017;

    public static final int resourceIdFiftyThree = 0x7f080025;

    public static final int resourceIdFiftyFour = 0x7f080027;

    public static final int resourceIdFiftyFive = 0x7f080028;

    public static final int resourceIdFiftySix = 0x7f080036;

    public static final int resourceIdFiftySeven = 0x7f080026;

    public static final int resourceIdFiftyEight = 0x7f08001e;

    public static final int resourceIdFiftyNine = 0x7f080022;

    /**
     * Last by name, with low bits 0x2f, so the run without gaps ends at resourceIdThirtyFive, not
     * here.
     */
    public static final int resourceIdSixty = 0x7f08002f;
}
