/*
 * Empty root of the beans, giving every subclass Serializable with no fields of its own.
 */
package com.ixbevan.common.mvp.model.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
