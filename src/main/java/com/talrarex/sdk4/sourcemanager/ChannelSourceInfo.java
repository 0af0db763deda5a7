/*
 * Plain data holder for one input source's details: real name, custom name, display order, a show
 * flag and a state code. SourceManagerHelper.getChannelMap builds it with the no-arg constructor
 * and fills it through the setters from the service's per-source string map.
 */
package com.talrarex.sdk4.sourcemanager;

public class ChannelSourceInfo {
    String name;
    String nickName;
    /**
     * order is filled from the service's serialNumber entry and systemInputSource from its show
     * entry, so these field names differ from the service keys they come from.
     */
    int order;
    boolean systemInputSource;
    /**
     * srcState holds the service's integer state code as received; this class does not interpret
     * its values.
     */
    int srcState;
    public ChannelSourceInfo() {

    }
    public ChannelSourceInfo(String name, String nickName, int order, boolean systemInputSource, int srcState){
        this.name  = name;    // 信号源真实名称
        this.nickName = nickName;
        this.order = order;
        this.systemInputSource = systemInputSource;
        this.srcState = srcState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isSystemInputSource() {
        return systemInputSource;
    }

    public void setSystemInputSource(boolean systemInputSource) {
        this.systemInputSource = systemInputSource;
    }

    public int getSrcState() {
        return srcState;
    }

    public void setSrcState(int srcState) {
        this.srcState = srcState;
    }

    @Override
    public String toString() {
        return "ChannelSourceInfo{" +
                "name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", order=" + order +
                ", systemInputSource=" + systemInputSource +
                ", srcState=" + srcState +
                '}';
    }
}
