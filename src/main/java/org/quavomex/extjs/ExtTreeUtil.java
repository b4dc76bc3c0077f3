/*
 * Converts ExtTreeNode lists into the JSON array an ExtJS tree loads, and reads tree request
 * parameters. Each node becomes one object with id, text, cls, leaf and customSort, plus href and
 * hrefTarget only when they are non-blank. The check-tree variant adds checked set to false. A
 * null or empty list yields an empty array. getExtTreeParam returns null unless both node and sort
 * are present and non-blank.
 */
package org.quavomex.extjs;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ExtTreeUtil {
    
    /**
     * These labels are the JSON property names the client reads; customSort carries the node's
     * sort value.
     */
    private static final String ID_LABEL = "id";
    
    private static final String TEXT_LABEL = "text";
    
    private static final String URL_LABEL = "href";
    private static final String URL_TARGET_LABEL = "hrefTarget";
    
    private static final String CLS_LABEL = "cls";
    
    private static final String LEAF_LABEL = "leaf";
    
    private static final String CUSTOM_SORT_LABEL = "customSort";
    
    private static final String CHECKED_LABEL = "checked";
    
    public static JSONArray getExtTreeJson(List<ExtTreeNode>  treeNodeList) {
        
        JSONObject object = null;
        JSONArray  json   = new JSONArray();
        
        if(treeNodeList != null && treeNodeList.size() > 0) {
            
            for(ExtTreeNode treeNode : treeNodeList) {
                
                // A new object is made for each node, so no two array entries share state.
                object = new JSONObject();
                
                object.put(ID_LABEL, treeNode.getId());
                object.put(TEXT_LABEL, treeNode.getText());
                
                // A null or blank url is left out entirely rather than written as an empty href.
                if(treeNode.getUrl() != null && !treeNode.getUrl().trim().equals("")) {
                    object.put(URL_LABEL, treeNode.getUrl());
                }
                
                if(treeNode.getTarget() != null && !treeNode.getTarget().trim().equals("")) {
                    object.put(URL_TARGET_LABEL, treeNode.getTarget());
                }
                
                // cls, leaf and customSort are always written, even when the node's value is null.
                object.put(CLS_LABEL, treeNode.getCls());
                object.put(LEAF_LABEL, treeNode.isLeaf());
                object.put(CUSTOM_SORT_LABEL, treeNode.getSort());
                
                json.add(object);
            }
            
            // Both exits return the same array, which is empty when there are no nodes.
            return json;
        }
        
        return json;
    }
    
    public static JSONArray getExtCheckTreeJson(List<ExtTreeNode>  treeNodeList) {
        
        JSONObject object = null;
        JSONArray  json   = new JSONArray();
        
        if(treeNodeList != null && treeNodeList.size() > 0) {
            
            for(ExtTreeNode treeNode : treeNodeList) {
                
                object = new JSONObject();
                
                object.put(ID_LABEL, treeNode.getId());
                object.put(TEXT_LABEL, treeNode.getText());
                
                if(treeNode.getUrl() != null && !treeNode.getUrl().trim().equals("")) {
                    object.put(URL_LABEL, treeNode.getUrl());
                }
                
                if(treeNode.getTarget() != null && !treeNode.getTarget().trim().equals("")) {
                    object.put(URL_TARGET_LABEL, treeNode.getTarget());
                }
                
                object.put(CLS_LABEL, treeNode.getCls());
                object.put(LEAF_LABEL, treeNode.isLeaf());
                object.put(CUSTOM_SORT_LABEL, treeNode.getSort());
                // Every node starts unchecked; nothing on ExtTreeNode sets this value.
                object.put(CHECKED_LABEL, false);
                
                json.add(object);
            }
            
            return json;
        }
        
        return json;
    }
    
    public static ExtTreeParam getExtTreeParam(HttpServletRequest request) {

        try {
        	
            String node = request.getParameter("node");                        
            String sort = request.getParameter("sort");                 
            
            // Both values are required and must be non-blank; they are stored untrimmed.
            if (node == null || sort == null || 
            		node.trim().equals("") || sort.trim().equals("")) {
                return null;
            }

            ExtTreeParam param = new ExtTreeParam();
            param.setNode(node);
            param.setSort(sort);

            return param;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
}
