/*
 * Carries the node and sort request values; ExtTreeUtil.getExtTreeParam fills it only when both
 * are present.
 */
package org.quavomex.extjs;

/**
 * For Extjs tree panel
 *
 */
public class ExtTreeParam {
    
    private String node;
    private String sort;
    
    public String getNode() {
        return node;
    }
    public void setNode(String node) {
        this.node = node;
    }
    public String getSort() {
        return sort;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    
}
