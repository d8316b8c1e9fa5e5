/*
 * Builds fixed-size key blocks from text. combineKeys packs hex digit text via parseKeyBytes,
 * left-pads the second string to 13 characters and extracts six bytes with parseSuffix, then XORs
 * the two 8-byte arrays. encodeChars separately lays out raw characters in a 24-byte block. Every
 * parser swallows exceptions and returns whatever bytes were written before the failure.
 */
package com.bridetor.henan.crypto;

class KeyCodec{
	final RsaEncryptor owner;
	
	KeyCodec(RsaEncryptor rsaEncryptor){
		owner = rsaEncryptor;
	}
	
	// Packs the length followed by the hex digit pairs into 8 bytes, filling the rest with 0xFF.
	private byte[] parseKeyBytes(String pinText){
        int length = pinText.length();
		byte[] result = new byte[8];
		int pos = 0;
		try{
			// The first byte is the plain character count, so "1234" starts with 4, followed by
			// 0x12 and 0x34, with 0xFF in bytes 3–7.
			byte lengthByte = (byte)Integer.parseInt((new Integer(length)).toString(),10);
			result[0] = lengthByte;
			if(length % 2 == 0){
				pos = 1;
				for(int k = 0; k < length; k += 2)
				{
					result[pos] = (byte)Integer.parseInt(pinText.substring(k, k + 2), 16);
					if(k == length - 2 && pos < 7)
					{
						for(int l = pos + 1; l < 8; l++)
							result[l] = -1;

					}
					pos++;
				}

			}else
			{
				// For an odd length the last digit is joined with 'F'; "12345" gives 5, 0x12,
				// 0x34, 0x5F, then 0xFF to the end.
				pos = 1;
				for(int k = 0; k < length - 1; k += 2)
				{
					result[pos] = (byte)Integer.parseInt(pinText.substring(k, k + 2), 16);
					if(k == length - 3)
					{
						result[pos + 1] = (byte)Integer.parseInt((new StringBuilder(String.valueOf(pinText.substring(length - 1)))).append("F").toString(), 16);
						if(pos + 1 < 7)
						{
							for(int l = pos + 2; l < 8; l++)
								result[l] = -1;

						}
					}
					pos++;
				}

			}
		}catch(Exception exception){ }
		return result;
    }
	
	// XORs the packed first value with the last twelve hex digits of the second, left-padded to 13 characters.
	final byte[] combineKeys(String pinText, String password)
	{
		byte keyBytes[] = parseKeyBytes(pinText);
		byte combined[] = new byte[8];
		String padded = password;
		if(password.length() == 11)
			padded = (new StringBuilder("00")).append(password).toString();
		else
		if(password.length() == 12)
			padded = (new StringBuilder("0")).append(password).toString();
		// parseSuffix starts at length minus 13, so from a 13-character string it reads the twelve
		// characters before the final one; "0123456789012" yields 00 00 01 23 45 67 89 01.
		byte suffixBytes[] = parseSuffix(padded);
		for(int i = 0; i < 8; i++)
			combined[i] = (byte)(keyBytes[i] ^ suffixBytes[i]);

		return combined;
	}
	
	// Two ASCII length digits, then the characters, padded with 0xFF to 24 bytes.
	final synchronized byte[] encodeChars(String pinText)
	{
		int length = pinText.length();
		byte result[] = new byte[24];
		try
		{
			// The length is written as two ASCII digits: 7 gives '0','7', 15 gives '1','5' and 20
			// gives '2','0'.
			if(length < 10)
			{
				result[0] = 48;
				result[1] = (byte) (length + 48);
			}else
			if(length < 20)
			{
				result[0] = 49;
				result[1] = (byte)((length + 48) - 10);
			}else
			if(length == 20)
			{
				result[0] = 50;
				result[1] = 48;
			}
			for(int j = 2; j < length + 2; j++)
			{
				// Character.hashCode is the char value itself, so only its low byte is stored.
				result[j] = (byte)(new Character(pinText.charAt(j - 2))).hashCode();
				if(j == length + 1 && j < 23)
				{
					for(int k = length + 2; k < 24; k++)
						result[k] = -1;

				}
			}

		}catch(Exception exception) { }
		return result;
	}

	private byte[] parseSuffix(String padded)
	{
		int length = padded.length();
		byte result[] = new byte[8];
		// For strings shorter than 13 characters the offset is negative and substring throws, so
		// the suffix stays all zero and combineKeys returns the packed key unchanged.
		int offset = length - 13;
		try
		{
			result[0] = 0;
			result[1] = 0;
			for(int k = 2; k < 8;k++) {
				byte value = (byte)Integer.parseInt(padded.substring(offset, offset + 2), 16);
				result[k] = value;
				offset += 2;
			}

		}catch(Exception exception) { }
		return result;
}
}
