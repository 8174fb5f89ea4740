/*
 * Keeps drawing state for recovery: the pages visited, the whiteboard id for each page, per-page
 * vertical scroll, the document URL and the current page. Callers feed it through the add methods
 * as pages change and read the maps back to restore. clone is the shallow Object copy, so a clone
 * shares the same list and maps with its source.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FabricDataRecoverBean implements Serializable,Cloneable{
    private static final long serialVersionUID = -3893960293318801656L;
    /**
     * Page ids in first-visit order, each held once because addCurrentPageId checks before adding.
     */
    private List<Integer> drawPageIdList = new ArrayList<>();
    private Map<Integer,Integer> whiteboardMap = new TreeMap<>();
    private Map<Integer,Float> scrollYMap = new HashMap<>();
    private String docUrl;
    private int currentPageId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void addCurrentPageId(int currentPageId){
        this.currentPageId = currentPageId;
        if(!drawPageIdList.contains(currentPageId))
            drawPageIdList.add(currentPageId);
    }

    public void addDocUrl(String url){
        docUrl = url;
    }

    public void addScrlloY(int pageId,float y){

        scrollYMap.put(pageId, y);
    }

    /**
     * Only the first whiteboard id for a page is kept: addWhiteboardPid(3, 7) then
     * addWhiteboardPid(3, 9) leaves page 3 mapped to 7, whereas for scroll positions the latest
     * call wins.
     */
    public void addWhiteboardPid(int pageId,int wid){
        if(!whiteboardMap.containsKey(pageId)){
            whiteboardMap.put(pageId,wid);
        }
    }

    public Map<Integer, Float> getScrollYMap() {
        return scrollYMap;
    }

    public Map<Integer, Integer> getWhiteboardMap() {
        return whiteboardMap;
    }

    public String getDocUrl(){
        return docUrl;
    }
    /**
     * 判断是否包含此pageId
     * @param pageId
     * @return
     */
    public boolean containPageId(int pageId){

        if(drawPageIdList == null)
            return false;

        return drawPageIdList.contains(pageId);
    }

    /**
     * 移除一个页码
     * @param pageId
     */
    public void removePid(int pageId){
        if(drawPageIdList == null)
            return;

        // An iterator is used because List.remove(int) would treat pageId as an index; next() is
        // unboxed for the == test, so values are compared, and one match is enough since ids are
        // unique.
        Iterator<Integer> iterator = drawPageIdList.iterator();

        while(iterator.hasNext()){
            if(iterator.next() == pageId){
                iterator.remove();
                break;
            }
        }
    }

}
