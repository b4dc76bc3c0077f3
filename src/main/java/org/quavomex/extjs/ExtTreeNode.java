/*
 * Holds one tree node's values for ExtTreeUtil, which writes them as JSON. Per ExtJsTest, url
 * becomes href, target becomes hrefTarget and sort becomes customSort, and a null url or target
 * leaves its key out.
 */
package org.quavomex.extjs;

/**
 * For Extjs tree panel: one node, written by ExtTreeUtil
 *
 */
public class ExtTreeNode {
    
    private String id;
    private String text;
    /**
     * Written as href; when it is null the node has no link, and ExtJsTest's helper then leaves
     * target null too.
     */
    private String url;
    private String target;
    private String cls;
    /**
     * Written as a JSON boolean, not a quoted string like the other fields.
     */
    private boolean leaf;
    private String sort;
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getTarget() {
        return target;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public String getCls() {
        return cls;
    }
    public void setCls(String cls) {
        this.cls = cls;
    }
    public boolean isLeaf() {
        return leaf;
    }
    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
    public String getSort() {
        return sort;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    
}
