/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ixbevan.common.mvp.model.api;

public class Teast {
}
