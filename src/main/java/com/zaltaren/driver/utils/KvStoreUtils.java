/*
 * Wraps a single default MMKV store for key-value persistence. initialize has to run first,
 * because MMKV needs its root directory set before defaultMMKV works. After that, every accessor
 * goes through getKvStore, which also creates the instance lazily if the field is still null.
 * Writes and generic reads choose the MMKV method from the runtime type of the value or default,
 * and the typed getters return the given default when the store throws.
 */
package com.zaltaren.driver.utils;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

import java.util.Set;

public class KvStoreUtils {

    private static MMKV kvStore;
    
    private KvStoreUtils() {
        // Throwing from the private constructor blocks instantiation even through reflection, so
        // the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化 MMKV
     */
    public static void initialize(Context context) {
        // On API 19 the native library is loaded through ReLinker and the store root is an mmkv
        // folder under the app's files directory. Other versions let MMKV pick its default root
        // from the application context.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
                @Override
                public void loadLibrary(String libName) {
                    ReLinker.loadLibrary(context, libName);
                }
            });
        } else {
            MMKV.initialize(context.getApplicationContext());
        }
        kvStore = MMKV.defaultMMKV();
    }

    /**
     * put 存取数据
     */
    public static boolean put(String key, Object object) {
        // The checks run in this order on the boxed type, so put(key, 5) stores an int and
        // put(key, 5L) stores a long. A null value or an unlisted type returns false without
        // writing. A Set is cast unchecked to Set<String>.
        if (object instanceof Integer) {
            return getKvStore().encode(key, (Integer) object);
        } else if (object instanceof Float) {
            return getKvStore().encode(key, (Float) object);
        } else if (object instanceof String) {
            return getKvStore().encode(key, (String) object);
        } else if (object instanceof Boolean) {
            return getKvStore().encode(key, (Boolean) object);
        } else if (object instanceof Long) {
            return getKvStore().encode(key, (Long) object);
        } else if (object instanceof Double) {
            return getKvStore().encode(key, (Double) object);
        } else if(object instanceof Parcelable) {
            return  getKvStore().encode(key, (Parcelable) object);
        } else if(object instanceof byte[]) {
            return getKvStore().encode(key, (byte[]) object);
        } else if(object instanceof Set<?>) {
            return getKvStore().encode(key, (Set<String>) object);
        }
        return false;
    }

    /**
     * 创建mmkv对象
     *
     * @return MMKV 对象
     */
    public static MMKV getKvStore() {
        // This is a lazy fallback for when the field is still unset, and it still requires
        // MMKV.initialize to have run.
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        return kvStore;
    }

    /**
     * 根据key值删除存放的对象
     */
    public static void remove(String key) {
        getKvStore().remove(key);
    }

    /**
     * 获取保存的数据
     */
    public static Object getValue(String key, Object defaultObject) {
        // The default's runtime type selects the decoder, so a read needs a default of the same
        // type the value was stored with. For byte[] the default's contents are ignored and only
        // the key is used. A null default or an unlisted type returns null.
        if (defaultObject instanceof Integer) {
            return getKvStore().decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return getKvStore().decodeFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof String) {
            return getKvStore().decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return getKvStore().decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return getKvStore().decodeLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Double) {
            return getKvStore().decodeDouble(key, (Double) defaultObject);
        } else if(defaultObject instanceof byte[]) {
            return getKvStore().decodeBytes(key);
        } else if(defaultObject instanceof Set<?>) {
            return getKvStore().decodeStringSet(key, (Set<String>) defaultObject);
        }
        return null;
    }

    /**
     * 获取保存的数据
     */
    public static boolean getBoolean(String key, boolean defaultObject) {
        try {

            // MMKV implements the SharedPreferences getters, so these read the same entries that
            // encode wrote. Any exception is printed and the caller's default is returned.
            return getKvStore().getBoolean(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    /**
     * 获取保存的数据
     */
    public static long getLong(String key, long defaultObject) {
        try {
            return getKvStore().getLong(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    /**
     * 获取保存的数据
     */
    public static float getFloat(String key, float defaultObject) {
        try {
            return getKvStore().getFloat(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    /**
     * 获取保存的数据
     */
    public static String getString(String key, String defaultObject) {
        try {
            return getKvStore().getString(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    /**
     * 获取保存的数据
     */
    public static int getInt(String key, int defaultObject) {
        try {
            return getKvStore().getInt(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    /**
     * 获取保存的数据
     */
    public static double getDouble(String key, double defaultObject) {
        try {
            // Unlike the other getters this one uses decodeDouble, because SharedPreferences has
            // no double getter.
            return getKvStore().decodeDouble(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultObject;
        }
    }
    
    /**
     * This overload has no catch, so a decoding failure reaches the caller; the three-argument
     * form below returns defaultValue instead.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return getKvStore().decodeParcelable(key, tClass);
    }
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass, T defaultValue) {
        try {
            return getKvStore().decodeParcelable(key, tClass, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }



}
