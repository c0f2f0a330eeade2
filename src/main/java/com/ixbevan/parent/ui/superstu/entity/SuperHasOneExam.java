package com.ixbevan.parent.ui.superstu.entity;

import java.io.Serializable;

/**
 * The exam of SuperHasOneBean; nothing reads its fields yet.
 */
public class SuperHasOneExam implements Serializable {
}
