/*
 * Holds the two parts returned by splitPuzzle: the certificate bytes and the MAC bytes.
 */
package com.bridetor.henan.crypto;

public class PuzzleResult
{
	public byte[] certData;
	public byte[] macPuzzle;
}
