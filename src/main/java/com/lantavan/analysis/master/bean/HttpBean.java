/*
 * Serializable request descriptor holding an int requset_type, a long type, an isImg flag, a url
 * and a String-to-String parameter map. toString renders the map through the private mapSet helper
 * rather than the map's own toString.
 */
package com.lantavan.analysis.master.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

public class HttpBean implements Serializable{

    public int requset_type;
    public long type;
    /**
     * isImg has no getter or setter and is omitted from toString, so it is read and written only
     * through the public field.
     */
    public boolean isImg = false;

    public String url;
    /**
     * Serializing an HttpBean throws NotSerializableException if the concrete map assigned here
     * does not implement Serializable.
     */
    public Map<String,String> param;

    public int getRequset_type() {
        return requset_type;
    }

    public void setRequset_type(int requset_type) {
        this.requset_type = requset_type;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    /**
     * Returns "" for a null or empty map, so toString then ends with "param=" and nothing after
     * it. Otherwise {a=1, b=2} becomes [a='1',b='2'], with entries in the map's keySet iteration
     * order.
     */
    private @NonNull
    String mapSet(){
        if(param==null||param.size()==0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (String key:param.keySet()){
            stringBuilder.append(key).append("='").append(param.get(key)).append("',");
        }
        // drop the trailing comma
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return "HttpBean{" +
                "requset_type=" + requset_type +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", param=" + mapSet() +
                '}';
    }
}
