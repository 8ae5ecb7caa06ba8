package com.nordetix.photoold.util;

/**
 * The store's product id of each era's scene pack: eras 2 to 5 (1980, 1960, 1940, unknown). Other
 * eras have nothing to buy and get an empty name.
 */
public class ResourceNames {
	private static final String[] productIds = { "", "", "pack_1980", "pack_1960", "pack_1940", "pack_unknown" };

	public static String getResourceName(int era) {
		return era >= 0 && era < productIds.length ? productIds[era] : "";
	}
}
