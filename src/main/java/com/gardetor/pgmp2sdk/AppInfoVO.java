package com.gardetor.pgmp2sdk;

public class AppInfoVO {
    private final String curPackageName;

    public AppInfoVO(String curPackageName) {
        this.curPackageName = curPackageName;
    }

    public String getCurPackageName() {
        return curPackageName;
    }
}
