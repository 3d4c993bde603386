/*
 * Wraps the app's default SharedPreferences in static helpers that share one lazily created
 * instance. Typed setters and getters first initialize it from the Context passed in. Setters
 * write synchronously with commit, while put writes asynchronously with apply. Missing keys read
 * back as 0, false or an empty string.
 */
package com.belrofen.step.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
    /**
     * Shared by every method and created once, so a Context passed in later calls has no effect
     * after the first initialization.
     */
    private static SharedPreferences sp;

    /**
     * The null check keeps the first instance even if this is reached again.
     */
    private static void init(Context con) {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(con);
        }
    }

    public static void setSharedIntData(Context con, String key, int intData) {
        if (sp == null) {
            init(con);
        }
        // commit blocks until the value is stored, and its boolean result is not returned to the
        // caller.
        sp.edit().putInt(key, intData).commit();
    }

    public static int getSharedIntData(Context con, String key) {
        if (sp == null) {
            init(con);
        }
        return sp.getInt(key, 0);
    }

    public static void setSharedLongData(Context con, String key, long longData) {
        if (sp == null) {
            init(con);
        }
        sp.edit().putLong(key, longData).commit();
    }

    /**
     * Takes no Context, so it cannot initialize sp itself and depends on an earlier call to
     * another method. Until then it returns an empty string whatever defValue is.
     */
    public static String getString(String key, String defValue) {
        if (sp != null)
            return sp.getString(key, defValue);
        return "";
    }

    public static long getSharedLongData(Context con, String key) {
        if (sp == null) {
            init(con);
        }
        return sp.getLong(key, 0);
    }

    public static void setSharedFloatData(Context con, String key, float floatData) {
        if (sp == null) {
            init(con);
        }
        sp.edit().putFloat(key, floatData).commit();
    }

    /**
     * The float default of 0 is boxed into a Float, so an absent key gives 0.0f and never null.
     */
    public static Float getSharedFloatData(Context con, String key) {
        if (sp == null) {
            init(con);
        }
        return sp.getFloat(key, 0);

    }

	public static void setSharedBooleanData(Context con, String key,
                                            boolean boolData) {
		if (sp == null) {
			init(con);
		}
		sp.edit().putBoolean(key, boolData).commit();
	}

	public static Boolean getSharedBooleanData(Context con, String key) {
		if (sp == null) {
			init(con);
		}
		return sp.getBoolean(key, false);
	}

    public static void setSharedStringData(Context con, String key,
                                           String data) {
        if (sp == null) {
            init(con);
        }
        sp.edit().putString(key, data).commit();
    }

    public static void setSharedListData(Context con, String key,
                                         String data) {
        if (sp == null) {
            init(con);
        }
        // String.valueOf turns a null argument into the four-character text "null", so the stored
        // value is never null.
        sp.edit().putString(key, String.valueOf(data)).commit();
    }

    public static String getSharedStringData(Context con, String key) {
        if (sp == null) {
            init(con);
        }
        return sp.getString(key, "");
    }

    /**
     * Picks the editor method from the runtime type, for example an Integer 5 goes to putInt.
     * Other types such as Double write nothing, but apply still runs on the empty edit.
     */
    public static void put(String key, Object obj, Context con) {
        if (sp == null) {
            init(con);
        }

        SharedPreferences.Editor editor = sp.edit();
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        }
        editor.apply();
    }
}
