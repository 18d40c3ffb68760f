/*
 * Static helpers that read, write and delete values in two private SharedPreferences files. The
 * saveLocalData, getLocal* and deleteLocalData methods use FILE_NAME, and the *Shared* methods use
 * SHARED_FILE_NAME, so a value written through one family is not visible to the other. Prefixed
 * overloads build the key as the upper-cased prefix, an underscore, then the key, and delegate to
 * the plain overloads. A null context or an empty key turns writes and deletes into no-ops and
 * makes reads return their default.
 */
package cn.zenrerio.padbotlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheDataUtils {
	/**
	 * Backing file for the saveShared* and getSharedIntData methods only.
	 */
	public static final String SHARED_FILE_NAME = "cn_zenrerio_shared_file";
    public static final String KEY_QUESTION_ANSWER_DB_MD5_EN = "question_answer_db_md5_en";
    public static final String KEY_QUESTION_ANSWER_DB_MD5_NL = "question_answer_db_md5_nl";
	public static final String KEY_PHOTO_TO_DO_DELETE = "photo_to_do_delete";
	public static final String KEY_PHOTO_TO_DO_UPLOAD = "photo_to_do_upload";

	/**
	 * Backing file for every saveLocalData, getLocal* and deleteLocalData call; all types share
	 * one key space in it.
	 */
	private final static String FILE_NAME = "local_data";

	/**
	 * Example: prefix "user" and key "name" store under "USER_name". An empty prefix drops the
	 * write rather than storing the value without a prefix.
	 */
	public static void saveLocalData(Context ctx, String prefix, String key,
			String value) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			saveLocalData(ctx, prefix.toUpperCase() + "_" + key, value);
		}
	}

	public static void saveLocalData(Context ctx, String key, String value) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			// apply updates the in-memory map at once and writes to disk in the background without
			// reporting failure.
			editor.apply();
		}
	}

	/**
	 * Same store as getLocalStringData(ctx, key), which reads the value back.
	 */
	public static void saveStringLocal(Context ctx, String key, String value) {
		// Goes through the two-argument String overload, so the same null-context and empty-key
		// guards apply.
		saveLocalData(ctx, key, value);
	}

	/**
	 * Builds the same "PREFIX_key" form as the String variant, so getLocalIntData(ctx, prefix,
	 * key) reads it back.
	 */
	public static void saveLocalData(Context ctx, String prefix, String key,
			int value) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			saveLocalData(ctx, prefix.toUpperCase() + "_" + key, value);
		}
	}

	public static void saveLocalData(Context ctx, String key,
			int value) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(key, value);
			// Unlike the String overload, commit writes synchronously on the calling thread; its
			// success flag is not passed back to the caller.
			editor.commit();
		}
	}

	public static void saveLocalData(Context ctx, String key,
			float value) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putFloat(key, value);
			editor.commit();
		}
	}

	public static void saveLocalData(Context ctx, String key,
			long value) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static void saveLocalData(Context ctx, String key,
			boolean value) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	/**
	 * Returns null only for a null context or an empty prefix or key. A missing stored value comes
	 * back as "" from the two-argument overload.
	 */
	public static String getLocalStringData(Context ctx, String prefix, String key) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			return getLocalStringData(ctx, prefix.toUpperCase() + "_" + key);
		}
		return null;
	}

	public static boolean getLocalBooleanData(Context ctx, String prefix, String key) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			return getLocalBooleanData(ctx, prefix.toUpperCase() + "_" + key);
		}
		return false;
	}

	/**
	 * Falls back to 0, which cannot be told apart from a stored 0; use the overload with defValue
	 * when that matters.
	 */
	public static int getLocalIntData(Context ctx, String prefix, String key) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			return getLocalIntData(ctx, prefix.toUpperCase() + "_" + key);
		}
		return 0;
	}

	public static int getLocalIntData(Context ctx, String prefix, String key, int defValue) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			return getLocalIntData(ctx, prefix.toUpperCase() + "_" + key, defValue);
		}
		return defValue;
	}

	public static String getLocalStringData(Context ctx, String key) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return null;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// Returns "" when the key is absent. If the key holds a non-String value,
		// SharedPreferences throws ClassCastException, and the same holds for every typed getter
		// here.
		return sp.getString(key, "");
	}

	public static boolean getLocalBooleanData(Context ctx, String key) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return false;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}

	public static boolean getLocalBooleanData(Context ctx, String key, boolean defValue) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return defValue;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static int getLocalIntData(Context ctx, String key) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return 0;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// A key saved through the boolean, long or float overload cannot be read back here,
		// because that value is not an Integer.
		return sp.getInt(key, 0);
	}

	public static float getLocalFloatData(Context ctx, String key) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return 0F;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// The int literal 0 is widened to 0f, so a missing key reads as 0.0.
		return sp.getFloat(key, 0);
	}

	public static int getLocalIntData(Context ctx, String key, int defValue) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return defValue;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static long getLocalLongData(Context ctx, String key, long defValue) {
		if (ctx == null
				|| StringUtil.isEmpty(key)) {
			return defValue;
		}
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}

	/**
	 * Uses the same "PREFIX_key" form as the prefixed save and get methods, so it removes what
	 * they stored.
	 */
	public static void deleteLocalData(Context ctx, String prefix,
			String key) {
		if (ctx != null && !StringUtil.isEmpty(prefix)
				&& !StringUtil.isEmpty(key)) {
			deleteLocalData(ctx, prefix.toUpperCase() + "_" + key);
		}
	}

	public static void deleteLocalData(Context ctx, String key) {
		if (ctx != null
				&& !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(
					FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(key);
			// Removal is applied asynchronously, as with String saves.
			editor.apply();
		}
	}

    public static void saveSharedIntData(Context ctx, String key, int value) {
        if (ctx != null && !StringUtil.isEmpty(key)) {
            // Writes to the shared file, not to FILE_NAME, so getLocalIntData will not see this
            // value.
            SharedPreferences sp = ctx.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void saveSharedBooleanData(Context ctx, String key, boolean value) {
        if (ctx != null && !StringUtil.isEmpty(key)) {
            SharedPreferences sp = ctx.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            // Boolean and String writes to the shared file commit synchronously, while the int
            // write above uses apply.
            editor.commit();
        }
    }

    public static void saveSharedStringData(Context ctx, String key, String value) {
        if (ctx != null && !StringUtil.isEmpty(key)) {
            SharedPreferences sp = ctx.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

	/**
	 * getSharedIntData is the only getter for SHARED_FILE_NAME in this class. It returns defValue
	 * both for bad arguments and for a missing key.
	 */
	public static int getSharedIntData(Context ctx, String key, int defValue) {
		if (ctx != null && !StringUtil.isEmpty(key)) {
			SharedPreferences sp = ctx.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
			return sp.getInt(key, defValue);
		}

		return defValue;
	}
}
