package org.quavomex.extjs;

/**
 * For Extjs combo box: the value submitted and the text shown
 *
 */
public class ExtComboItem {
    
    private String value;
    private String text;
    
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    
}
