/*
 * Carries values that ExtDataGridUtil.getExtDataGridParam reads from a grid request. Per
 * ExtJsTest, the start, limit, sort and dir parameters fill the four fields in that order, and
 * callers get null instead of this object when limit is missing or not a number.
 */
package org.quavomex.extjs;

/**
 * For Extjs data grid: the paging and sorting parameters of one request
 *
 */
public class ExtDataGridParam {
    
    private int startIndex;
    /**
     * Despite its name this holds the limit parameter, a page size: start 20 with limit 10 gives
     * startIndex 20 and endIndex 10, not 30.
     */
    private int endIndex;
    private String sorterProperty;
    private String sorterDirection;
    
    public int getStartIndex() {
        return startIndex;
    }
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
    public int getEndIndex() {
        return endIndex;
    }
    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
    public String getSorterProperty() {
        return sorterProperty;
    }
    public void setSorterProperty(String sorterProperty) {
        this.sorterProperty = sorterProperty;
    }
    public String getSorterDirection() {
        return sorterDirection;
    }
    public void setSorterDirection(String sorterDirection) {
        this.sorterDirection = sorterDirection;
    }
    
}
