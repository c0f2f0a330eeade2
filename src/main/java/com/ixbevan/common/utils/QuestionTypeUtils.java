/*
 * Tells whether a question type code is a choice kind, 1, 2 or 3; every other value gives false.
 */
package com.ixbevan.common.utils;

public class QuestionTypeUtils {
    /** 1 single choice, 2 multiple choice, 3 true/false */
    public static boolean judgeQuesTypeIsChoice(int questionType) {
        return questionType == 1 || questionType == 2 || questionType == 3;
    }
}
