/*
 * Holds one shared zero-length int array for callers needing an empty int[].
 */
package com.bridetor.henan;

/**
 * 空整型数组常量
 */
public final class EmptyIntArrays
{

    public static final int[] emptyArray = new int[0];
}
