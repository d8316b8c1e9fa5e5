package com.bridetor.henan.crypto;

class KeyCodec{
	final RsaEncryptor owner;
	
	KeyCodec(RsaEncryptor rsaEncryptor){
		owner = rsaEncryptor;
	}
	
	// Packs the length followed by the hex digit pairs into 8 bytes, filling the rest with 0xFF.
	private byte[] parseKeyBytes(String s){
        int i = s.length();
		byte[] result = new byte[8];
		int j = 0;
		try{
			byte lengthByte = (byte)Integer.parseInt((new Integer(i)).toString(),10);
			result[0] = lengthByte;
			if(i % 2 == 0){
				j = 1;
				for(int k = 0; k < i; k += 2)
				{
					result[j] = (byte)Integer.parseInt(s.substring(k, k + 2), 16);
					if(k == i - 2 && j < 7)
					{
						for(int l = j + 1; l < 8; l++)
							result[l] = -1;

					}
					j++;
				}

			}else
			{
				j = 1;
				for(int i1 = 0; i1 < i - 1; i1 += 2)
				{
					result[j] = (byte)Integer.parseInt(s.substring(i1, i1 + 2), 16);
					if(i1 == i - 3)
					{
						result[j + 1] = (byte)Integer.parseInt((new StringBuilder(String.valueOf(s.substring(i - 1)))).append("F").toString(), 16);
						if(j + 1 < 7)
						{
							for(int j1 = j + 2; j1 < 8; j1++)
								result[j1] = -1;

						}
					}
					j++;
				}

			}
		}catch(Exception exception){ }
		return result;
    }
	
	// XORs the packed first value with the last twelve hex digits of the second, left-padded to 13 characters.
	final byte[] combineKeys(String s, String s1)
	{
		byte keyBytes[] = parseKeyBytes(s);
		byte combined[] = new byte[8];
		String padded = s1;
		if(s1.length() == 11)
			padded = (new StringBuilder("00")).append(s1).toString();
		else
		if(s1.length() == 12)
			padded = (new StringBuilder("0")).append(s1).toString();
		byte suffixBytes[] = parseSuffix(padded);
		for(int i = 0; i < 8; i++)
			combined[i] = (byte)(keyBytes[i] ^ suffixBytes[i]);

		return combined;
	}
	
	// Two ASCII length digits, then the characters, padded with 0xFF to 24 bytes.
	final synchronized byte[] encodeChars(String s)
	{
		int i = s.length();
		byte result[] = new byte[24];
		try
		{
			if(i < 10)
			{
				result[0] = 48;
				result[1] = (byte) (i + 48);
			}else
			if(i < 20)
			{
				result[0] = 49;
				result[1] = (byte)((i + 48) - 10);
			}else
			if(i == 20)
			{
				result[0] = 50;
				result[1] = 48;
			}
			for(int j = 2; j < i + 2; j++)
			{
				result[j] = (byte)(new Character(s.charAt(j - 2))).hashCode();
				if(j == i + 1 && j < 23)
				{
					for(int k = i + 2; k < 24; k++)
						result[k] = -1;

				}
			}

		}catch(Exception exception) { }
		return result;
	}

	private byte[] parseSuffix(String s)
	{
		int i = s.length();
		byte result[] = new byte[8];
		int j = i - 13;
		try
		{
			result[0] = 0;
			result[1] = 0;
			for(int k = 2; k < 8;k++) {
				byte value = (byte)Integer.parseInt(s.substring(j, j + 2), 16);
				result[k] = value;
				j += 2;
			}

		}catch(Exception exception) { }
		return result;
}
}
