/*
 * A choice entry with a key, a value text and a checked flag. The flag starts false and is changed
 * only through setChecked.
 */
package com.ixbevan.common.mvp.model.bean;

public class ChoiceAnsBean extends BaseBean {
    private String key;
    private String value;
    private boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
