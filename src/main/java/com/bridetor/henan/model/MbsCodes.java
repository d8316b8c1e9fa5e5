/*
 * Holds the app's transaction codes as public compile-time String constants. javac inlines these
 * values into each class that reads them, so a changed value takes effect only in callers that are
 * recompiled. Most codes come in pairs whose strings differ only in a last digit of 0 or 1. No
 * field holds state.
 */
package com.bridetor.henan.model;

public class MbsCodes
{

    /**
     * Its partner CODE_MBS0000070 is the last constant in the class, far from this one, so find
     * both ends of a pair before editing either.
     */
    public static final String CODE_MBS0000071 = "MBS0000071";
    /**
     * No constant here has the same first nine characters with a final 0, so this code stands
     * without a partner.
     */
    public static final String CODE_MBS3001601 = "MBS3001601";
    public static final String CODE_MBS0000020 = "MBS0000020";
    public static final String CODE_MBS0000021 = "MBS0000021";
    public static final String CODE_MBS0000220 = "MBS0000220";
    public static final String CODE_MBS0000221 = "MBS0000221";
    public static final String CODE_MBS0000060 = "MBS0000060";
    public static final String CODE_MBS0000061 = "MBS0000061";
    public static final String CODE_MBS0000040 = "MBS0000040";
    public static final String CODE_MBS0000041 = "MBS0000041";
    public static final String CODE_MBS0000180 = "MBS0000180";
    public static final String CODE_MBS0000181 = "MBS0000181";
    /**
     * This pair's values are repeated further down as the _SECONDARY constants, with identical
     * strings.
     */
    public static final String CODE_MBS1000220 = "MBS1000220";
    public static final String CODE_MBS1000221 = "MBS1000221";
    public static final String CODE_MBS0000230 = "MBS0000230";
    public static final String CODE_MBS0000231 = "MBS0000231";
    public static final String CODE_MBS0000110 = "MBS0000110";
    public static final String CODE_MBS0000111 = "MBS0000111";
    public static final String CODE_MBS0000120 = "MBS0000120";
    public static final String CODE_MBS0000121 = "MBS0000121";
    public static final String CODE_MBS0000140 = "MBS0000140";
    public static final String CODE_MBS0000141 = "MBS0000141";
    public static final String CODE_MBS2000110 = "MBS2000110";
    public static final String CODE_MBS2000111 = "MBS2000111";
    public static final String CODE_MBS2000120 = "MBS2000120";
    public static final String CODE_MBS2000121 = "MBS2000121";
    /**
     * Its partner ending in 1, CODE_MBS0000241, is declared further down, after CODE_MBS3000231,
     * not beside it.
     */
    public static final String CODE_MBS0000240 = "MBS0000240";
    public static final String CODE_MBS3000220 = "MBS3000220";
    public static final String CODE_MBS3000221 = "MBS3000221";
    public static final String CODE_MBS5000130 = "MBS5000130";
    public static final String CODE_MBS5000131 = "MBS5000131";
    public static final String CODE_MBS5000110 = "MBS5000110";
    public static final String CODE_MBS5000111 = "MBS5000111";
    public static final String CODE_MBS5000120 = "MBS5000120";
    public static final String CODE_MBS5000121 = "MBS5000121";
    public static final String CODE_MBS0000400 = "MBS0000400";
    public static final String CODE_MBS0000401 = "MBS0000401";
    public static final String CODE_MBS0000360 = "MBS0000360";
    public static final String CODE_MBS0000361 = "MBS0000361";
    public static final String CODE_MBS3000240 = "MBS3000240";
    public static final String CODE_MBS3000241 = "MBS3000241";
    public static final String CODE_MBS3000250 = "MBS3000250";
    public static final String CODE_MBS3000251 = "MBS3000251";
    public static final String CODE_MBS5000210 = "MBS5000210";
    public static final String CODE_MBS5000211 = "MBS5000211";
    public static final String CODE_MBS5000220 = "MBS5000220";
    public static final String CODE_MBS5000221 = "MBS5000221";
    public static final String CODE_MBS5000230 = "MBS5000230";
    public static final String CODE_MBS5000231 = "MBS5000231";
    public static final String CODE_MBS5000240 = "MBS5000240";
    public static final String CODE_MBS5000241 = "MBS5000241";
    public static final String CODE_MBS5000250 = "MBS5000250";
    public static final String CODE_MBS5000251 = "MBS5000251";
    public static final String CODE_MBS2000130 = "MBS2000130";
    public static final String CODE_MBS2000131 = "MBS2000131";
    public static final String CODE_MBS0000160 = "MBS0000160";
    public static final String CODE_MBS0000161 = "MBS0000161";
    public static final String CODE_MBS0000300 = "MBS0000300";
    public static final String CODE_MBS0000301 = "MBS0000301";
    public static final String CODE_MBS0000350 = "MBS0000350";
    public static final String CODE_MBS0000351 = "MBS0000351";
    public static final String CODE_MBS1000110 = "MBS1000110";
    public static final String CODE_MBS1000111 = "MBS1000111";
    public static final String CODE_MBS1000130 = "MBS1000130";
    public static final String CODE_MBS1000131 = "MBS1000131";
    public static final String CODE_MBS1000210 = "MBS1000210";
    public static final String CODE_MBS1000211 = "MBS1000211";
    /**
     * Holds the same string as CODE_MBS1000220, so equals cannot tell them apart. Because literals
     * are interned, both names refer to one String object, and changing one leaves the other as it
     * is.
     */
    public static final String CODE_MBS1000220_SECONDARY = "MBS1000220";
    /**
     * Same value as CODE_MBS1000221, with the same consequences as the field above.
     */
    public static final String CODE_MBS1000221_SECONDARY = "MBS1000221";
    public static final String CODE_MBS0000260 = "MBS0000260";
    public static final String CODE_MBS0000261 = "MBS0000261";
    /**
     * Same string as CODE_MBS0000010, which is declared lower down; a comparison against either
     * name matches the same input.
     */
    public static final String CODE_MBS0000010_SECONDARY = "MBS0000010";
    /**
     * Same string as CODE_MBS0000011, declared lower down.
     */
    public static final String CODE_MBS0000011_SECONDARY = "MBS0000011";
    public static final String CODE_MBS3000110 = "MBS3000110";
    public static final String CODE_MBS3000111 = "MBS3000111";
    public static final String CODE_MBS3000210 = "MBS3000210";
    public static final String CODE_MBS3000211 = "MBS3000211";
    public static final String CODE_MBS3000230 = "MBS3000230";
    public static final String CODE_MBS3000231 = "MBS3000231";
    /**
     * Partner of CODE_MBS0000240, which is placed much earlier in the class.
     */
    public static final String CODE_MBS0000241 = "MBS0000241";
    public static final String CODE_MBS5000310 = "MBS5000310";
    public static final String CODE_MBS5000311 = "MBS5000311";
    public static final String CODE_MBS5000320 = "MBS5000320";
    public static final String CODE_MBS5000321 = "MBS5000321";
    public static final String CODE_MBS5000330 = "MBS5000330";
    public static final String CODE_MBS5000331 = "MBS5000331";
    public static final String CODE_MBS0000410 = "MBS0000410";
    public static final String CODE_MBS0000411 = "MBS0000411";
    /**
     * These five MBS99009x0 codes have no partner ending in 1, unlike most codes in this class.
     */
    public static final String CODE_MBS9900890 = "MBS9900890";
    public static final String CODE_MBS9900920 = "MBS9900920";
    public static final String CODE_MBS9900930 = "MBS9900930";
    public static final String CODE_MBS9900900 = "MBS9900900";
    public static final String CODE_MBS9900910 = "MBS9900910";
    /**
     * CODE_MBS0000010 and CODE_MBS0000011 each share their string with a _SECONDARY constant
     * declared earlier. A switch over a String therefore cannot list both names as cases: the
     * duplicate label would not compile.
     */
    public static final String CODE_MBS0000010 = "MBS0000010";
    public static final String CODE_MBS0000011 = "MBS0000011";
    public static final String CODE_MBS0000210 = "MBS0000210";
    public static final String CODE_MBS00000211 = "MBS00000211";
    public static final String CODE_MBS9000110 = "MBS9000110";
    public static final String CODE_MBS9000111 = "MBS9000111";
    public static final String CODE_MBS0000130 = "MBS0000130";
    public static final String CODE_MBS0000131 = "MBS0000131";
    public static final String CODE_MBS0000090 = "MBS0000090";
    public static final String CODE_MBS0000091 = "MBS0000091";
    public static final String CODE_MBS0000170 = "MBS0000170";
    public static final String CODE_MBS0000171 = "MBS0000171";
    public static final String CODE_MBS0000190 = "MBS0000190";
    public static final String CODE_MBS0000191 = "MBS0000191";
    /**
     * The only value not in the MBS-plus-seven-digits form. It is mixed case, so a case-sensitive
     * equals matches only exactly HandShake.
     */
    public static final String CODE_HANDSHAKE = "HandShake";
    public static final String CODE_MBS0000050 = "MBS0000050";
    public static final String CODE_MBS0000051 = "MBS0000051";
    /**
     * Here both codes ending in 0 come before both of their partners, so these two pairs are
     * interleaved rather than adjacent.
     */
    public static final String CODE_MBS1000120 = "MBS1000120";
    public static final String CODE_MBS1000140 = "MBS1000140";
    public static final String CODE_MBS1000121 = "MBS1000121";
    public static final String CODE_MBS1000141 = "MBS1000141";
    public static final String CODE_MBS0000030 = "MBS0000030";
    public static final String CODE_MBS0000031 = "MBS0000031";
    /**
     * Partner of CODE_MBS0000071, which is the first constant in the class.
     */
    public static final String CODE_MBS0000070 = "MBS0000070";

}
