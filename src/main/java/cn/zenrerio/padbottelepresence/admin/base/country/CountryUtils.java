/*
 * Builds the country list grouped by initial letter from string-array resources named by letter.
 * Letters are visited A to Z and stored in a LinkedHashMap, so iteration follows alphabetical
 * order. Letters with no resource, or an empty array, are left out. Each array item is split on
 * commas into a string array.
 */
package cn.zenrerio.padbottelepresence.admin.base.country;

import android.content.Context;

import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CountryUtils {

	public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList(Context context) {
		Character[] sections = new Character[]{'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
		LinkedHashMap<Character, ArrayList<String[]>> orderedMap = new LinkedHashMap<Character, ArrayList<String[]>>();
		for (Character c : sections) {
			// For example, 'B' becomes the resource name smssdk_country_group_b.
			final String name = "smssdk_country_group_" + String.valueOf(c).toLowerCase();
			ArrayList<String[]> countries = getArray(context, name);
			if (!countries.isEmpty())
				orderedMap.put(c, countries);
		}
		return orderedMap;
	}
	
	private static ArrayList<String[]> getArray(Context context, String name) {
		ArrayList<String[]> countries = new ArrayList<String[]>();
		int resId = TeleAdminApplication.getAppResources().getIdentifier(name, "array", context.getPackageName());
		// getIdentifier returns 0 when no such array exists, which yields an empty list and drops
		// the letter.
		if (resId > 0) {
			String[] codes = TeleAdminApplication.getAppResources().getStringArray(resId);
			for (String str : codes) {
				// split removes trailing empty fields, so items with trailing commas give shorter
				// arrays.
				countries.add(str.split(","));
			}
		}
		return countries;
	}
}
