/*
 * Declares no methods, so holders of this type must cast to reach AppPreferencesHelper's
 * accessors.
 */
package cn.sxw.android.base.prefer;

public interface PreferencesHelper {
}
